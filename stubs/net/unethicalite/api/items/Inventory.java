// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.query.items.ItemQuery;
import net.unethicalite.client.Static;

public final class Inventory
{
	private Inventory()
	{
	}

	public static ItemQuery query()
	{
		return new ItemQuery(Static.getClient().getInventory());
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return query().filter(filter).first();
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(withIds(ids));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}

	public static boolean isFull()
	{
		return Static.getClient().getInventory().size() >= Client.INVENTORY_SIZE;
	}

	public static void dropAll(int... ids)
	{
		// Records one drop per matching item but leaves every item in the list.
		Static.getClient().getInventory().stream().filter(withIds(ids)).forEach(item -> item.interact("Drop"));
	}

	private static Predicate<Item> withIds(int... ids)
	{
		return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
	}
}
