// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

/** One line of a panel. */
public interface LayoutableRenderableEntity
{
	void render(Graphics2D graphics, int width, int baseline);
}
