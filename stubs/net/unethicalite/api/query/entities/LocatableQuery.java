// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.query.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

/** A query over things in the world; the stand-in's query is its own list of results. */
public class LocatableQuery<T extends Locatable>
{
	private final List<T> results;

	public LocatableQuery(List<T> entities)
	{
		this.results = new ArrayList<>(entities);
	}

	public LocatableQuery<T> filter(Predicate<? super T> filter)
	{
		results.removeIf(filter.negate());
		return this;
	}

	public LocatableQuery<T> results()
	{
		return this;
	}

	/** The result fewest tiles from the local player. */
	public T nearest()
	{
		return nearest(Players.getLocal().getWorldLocation());
	}

	public T nearest(WorldPoint to)
	{
		return results.stream().min(Comparator.comparingInt(result -> result.getWorldLocation().distanceTo(to))).orElse(null);
	}
}
