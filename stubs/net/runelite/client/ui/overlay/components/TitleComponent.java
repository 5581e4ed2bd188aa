// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

/** A centred line of text in a colour. */
public class TitleComponent implements LayoutableRenderableEntity
{
	private final Color color;
	private final String text;

	private TitleComponent(Color color, String text)
	{
		this.color = color;
		this.text = Objects.toString(text, "");
	}

	public static Builder builder()
	{
		return new Builder();
	}

	@Override
	public void render(Graphics2D graphics, int width, int baseline)
	{
		graphics.setColor(color);
		graphics.drawString(text, (width - graphics.getFontMetrics().stringWidth(text)) / 2, baseline);
	}

	public static class Builder
	{
		private Color color = Color.WHITE;
		private String text;

		public Builder color(Color color)
		{
			this.color = color;
			return this;
		}

		public Builder text(String text)
		{
			this.text = text;
			return this;
		}

		public TitleComponent build()
		{
			return new TitleComponent(color, text);
		}
	}
}
