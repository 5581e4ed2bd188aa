/*
 * Declares the plugin's settings in the group "squireagility"; the key names are the strings that
 * the example and the test harness pass to setConfiguration. Each default method gives the value
 * used while its key is unset: the Seers' course, progressive off, eating at 50 percent, a pile of
 * three marks, and the teleport, alchemy and imbue all off. The plugin's getActiveCourse reads
 * progressive first, so course is used only while progressive is off.
 */
package gg.normetro.plugins.agility;

import agility.route.AgilityCourse;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireagility")
public interface AgilityConfig extends Config
{
	@ConfigItem(keyName = "course", name = "Course", description = "The course to run")
	default AgilityCourse course()
	{
		return AgilityCourse.SEERS_VILLAGE;
	}

	@ConfigItem(keyName = "progressive", name = "Progressive", description = "Run the best course that the Agility level reaches")
	default boolean progressive()
	{
		return false;
	}

	@ConfigItem(keyName = "stopAtHp", name = "Eat at health %", description = "Eat at or below this health percent; stop with nothing to eat")
	default int stopAtHp()
	{
		return 50;
	}

	@ConfigItem(keyName = "markLootAmount", name = "Marks to pile", description = "On Ardougne and Pollnivneach, loot the marks once the pile holds this many")
	default int markLootAmount()
	{
		return 3;
	}

	@ConfigItem(keyName = "seersTeleport", name = "Seers' teleport", description = "Cast Camelot Teleport at the end of the Seers' course")
	default boolean seersTeleport()
	{
		return false;
	}

	@ConfigItem(keyName = "alch", name = "Alchemy", description = "Cast alchemy while on the course")
	default boolean alch()
	{
		return false;
	}

	/**
	 * The tests pass a single id, "7", and expect the item with that id to be alched even though
	 * it is unnoted.
	 */
	@ConfigItem(keyName = "alchIds", name = "Alchemy item ids", description = "The items to alch; empty for the first noted item")
	default String alchIds()
	{
		return "";
	}

	@ConfigItem(keyName = "imbue", name = "Magic Imbue", description = "Cast Magic Imbue while on the course")
	default boolean imbue()
	{
		return false;
	}
}
