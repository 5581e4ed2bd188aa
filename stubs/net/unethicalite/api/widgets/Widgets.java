// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public final class Widgets
{
	private Widgets()
	{
	}

	public static Widget get(int id)
	{
		return Static.getClient().getWidgets().get(id);
	}
}
