// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.query.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;

/** A query over the inventory; the stand-in's query is its own list of results. */
public class ItemQuery
{
	private final List<Item> results;

	public ItemQuery(List<Item> items)
	{
		this.results = new ArrayList<>(items);
	}

	public ItemQuery filter(Predicate<Item> filter)
	{
		results.removeIf(filter.negate());
		return this;
	}

	/** Keeps the items that have any of these actions. */
	public ItemQuery actions(String... actions)
	{
		return filter(item -> Arrays.stream(actions).anyMatch(item::hasAction));
	}

	public ItemQuery results()
	{
		return this;
	}

	public Item first()
	{
		return results.isEmpty() ? null : results.get(0);
	}
}
