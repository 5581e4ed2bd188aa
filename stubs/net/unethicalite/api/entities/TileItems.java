// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.TileItem;
import net.unethicalite.api.query.entities.LocatableQuery;
import net.unethicalite.client.Static;

public final class TileItems
{
	private TileItems()
	{
	}

	public static LocatableQuery<TileItem> query()
	{
		return new LocatableQuery<>(Static.getClient().getTileItems());
	}

	public static TileItem getNearest(Predicate<TileItem> filter)
	{
		return query().filter(filter).results().nearest();
	}
}
