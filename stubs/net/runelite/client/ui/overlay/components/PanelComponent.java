// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/** Lines drawn one below the other, from the graphics' origin. */
public class PanelComponent
{
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Dimension preferredSize = new Dimension();

	public List<LayoutableRenderableEntity> getChildren()
	{
		return children;
	}

	public void setPreferredSize(Dimension preferredSize)
	{
		this.preferredSize = preferredSize;
	}

	/**
	 * No background, border or gap between lines, unlike RuneLite's panel.
	 */
	public Dimension render(Graphics2D graphics)
	{
		final FontMetrics metrics = graphics.getFontMetrics();
		int height = 0;
		for (LayoutableRenderableEntity child : children)
		{
			height += metrics.getHeight();
			child.render(graphics, preferredSize.width, height - metrics.getDescent());
		}
		return new Dimension(preferredSize.width, height);
	}
}
