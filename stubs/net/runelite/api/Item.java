// Stand-in for the game client, which this project does not have (see README).
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.unethicalite.client.Static;

/** An item in the inventory. */
public class Item
{
	private final int id;
	private final String name;
	private final boolean noted;
	private final List<String> actions;

	public Item(int id, String name, boolean noted, String... actions)
	{
		this.id = id;
		this.name = name;
		this.noted = noted;
		this.actions = Arrays.asList(actions);
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public boolean isNoted()
	{
		return noted;
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	public void interact(String action)
	{
		// Only appends the action and the item's name to the client's action list; the inventory
		// does not change.
		Static.getClient().addAction(action, name);
	}
}
