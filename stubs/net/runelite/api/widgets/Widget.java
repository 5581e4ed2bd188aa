// Stand-in for the game client, which this project does not have (see README).
package net.runelite.api.widgets;

import net.unethicalite.client.Static;

/** A button of the game's interface, such as a spell. */
public class Widget
{
	private final String name;

	public Widget(String name)
	{
		this.name = name;
	}

	public void interact(String action)
	{
		Static.getClient().addAction(action, name);
	}
}
