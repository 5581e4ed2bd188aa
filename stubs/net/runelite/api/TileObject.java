// Stand-in for the game client, which this project does not have (see README).
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/** An object of the scene: a wall, a gap, a portal. */
public class TileObject implements Locatable
{
	private final String name;
	private final WorldPoint location;
	private final List<String> actions;

	public TileObject(String name, WorldPoint location, String... actions)
	{
		this.name = name;
		this.location = location;
		this.actions = Arrays.asList(actions);
	}

	public String getName()
	{
		return name;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	public void interact(String action)
	{
		Static.getClient().addAction(action, name);
	}
}
