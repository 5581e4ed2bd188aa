// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

/** A line of text on the left and text on the right. */
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	private LineComponent(String left, String right)
	{
		this.left = Objects.toString(left, "");
		this.right = Objects.toString(right, "");
	}

	public static Builder builder()
	{
		return new Builder();
	}

	@Override
	public void render(Graphics2D graphics, int width, int baseline)
	{
		// Always white, and this builder takes no colours, unlike RuneLite's.
		graphics.setColor(Color.WHITE);
		graphics.drawString(left, 0, baseline);
		graphics.drawString(right, width - graphics.getFontMetrics().stringWidth(right), baseline);
	}

	public static class Builder
	{
		private String left;
		private String right;

		public Builder left(String left)
		{
			this.left = left;
			return this;
		}

		public Builder right(String right)
		{
			this.right = right;
			return this;
		}

		public LineComponent build()
		{
			return new LineComponent(left, right);
		}
	}
}
