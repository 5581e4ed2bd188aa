// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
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

	public Dimension render(Graphics2D graphics)
	{
		final int lineHeight = graphics.getFontMetrics().getHeight();
		int height = 0;
		for (LayoutableRenderableEntity child : children)
		{
			height += lineHeight;
			child.render(graphics, preferredSize.width, height - graphics.getFontMetrics().getDescent());
		}
		return new Dimension(preferredSize.width, height);
	}
}
