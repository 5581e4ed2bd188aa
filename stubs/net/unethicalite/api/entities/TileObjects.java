// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.query.entities.LocatableQuery;
import net.unethicalite.client.Static;

public final class TileObjects
{
	private TileObjects()
	{
	}

	/** The object of that name nearest to the local player. */
	public static TileObject getNearest(String name)
	{
		return getNearest(object -> name.equals(object.getName()));
	}

	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return query().filter(filter).results().nearest();
	}

	/** The matching object nearest to the given tile. */
	public static TileObject getNearest(WorldPoint to, Predicate<TileObject> filter)
	{
		return query().filter(filter).results().nearest(to);
	}

	private static LocatableQuery<TileObject> query()
	{
		return new LocatableQuery<>(Static.getClient().getTileObjects());
	}
}
