// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.components.PanelComponent;

/** An overlay that fills its panel each frame and draws it. */
public abstract class OverlayPanel
{
	protected final PanelComponent panelComponent = new PanelComponent();
	/**
	 * Only kept; nothing in this stub reads it to place the panel.
	 */
	private OverlayPosition position;

	public void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	/** Draws the panel, then empties it for the next frame. */
	public Dimension render(Graphics2D graphics)
	{
		final Dimension size = panelComponent.render(graphics);
		panelComponent.getChildren().clear();
		return size;
	}
}
