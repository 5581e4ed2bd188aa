// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

/** The overlays that the client draws each frame. */
public class OverlayManager
{
	private final List<OverlayPanel> overlays = new ArrayList<>();

	public void add(OverlayPanel overlay)
	{
		overlays.add(overlay);
	}

	public void remove(OverlayPanel overlay)
	{
		overlays.remove(overlay);
	}

	public List<OverlayPanel> getOverlays()
	{
		return overlays;
	}
}
