/*
 * Checks the TaskManager's ordering and each task's rules about when it acts, mostly by comparing
 * one tick's actions with CLIMB, the tick where only the Wall climb acts. alchHarness turns
 * alchemy on with noted Yew logs to alch, markHarness puts a mark pile of a given size two tiles
 * west of the start on the ground, and fill tops the inventory up to Client.INVENTORY_SIZE with
 * unnoted logs. Every harness is started just before its first tick, since the one started last
 * owns the shared client.
 */
package gg.normetro.plugins.agility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agility.route.AgilityCourse;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

/** The TaskManager's walk and the rules of each task. */
class TaskRulesTest
{
	private static final List<String> CLIMB = List.of("Climb-up Wall");

	/**
	 * Acts on every run at the default priority of zero and never blocks.
	 */
	@TaskDesc(name = "low")
	static class LowTask extends Task
	{
		@Override
		public boolean run()
		{
			return true;
		}
	}

	/**
	 * Inherits run, but the manager reads the annotation of the runtime class, so this one counts
	 * at priority 1.
	 */
	@TaskDesc(name = "high", priority = 1)
	static class HighTask extends LowTask
	{
	}

	@Test
	void higherPriorityRunsFirstWhateverTheOrderTasksWereAddedIn()
	{
		// the plugin adds its tasks in priority order already; the last task that acted names the current task
		final TaskManager manager = new TaskManager();
		manager.add(new LowTask());
		manager.add(new HighTask());
		manager.run();
		// High runs first and low second; neither blocks, so low, as the last to act, names the
		// current task.
		assertEquals("low", manager.getCurrentTask());
	}

	@Test
	void sleepingTaskIsSkippedForItsTicks() throws Exception
	{
		// CastSpellTask sleeps three ticks while an alchemy animation plays
		final AgilityHarness harness = alchHarness().start();
		// The animation also stops ObstacleTask from acting, so the three sleeping ticks have no
		// action at all.
		harness.player.setAnimation(713);
		final List<String> cast = List.of("Cast HIGH_LEVEL_ALCHEMY Yew logs");

		assertEquals(cast, harness.tick());
		for (int tick = 0; tick < 3; tick++)
		{
			assertEquals(List.of(), harness.tick());
		}
		// On the fifth tick the sleep has run out and the cast comes again.
		assertEquals(cast, harness.tick());
	}

	@Test
	void lootingWaitsForThePlayerAndTheRulesOfTheCourse() throws Exception
	{
		final AgilityHarness moving = markHarness(1);
		moving.player.setMoving(true);
		// The moving player takes no action, yet looting still reports that it acted and names the
		// current task.
		assertEquals(List.of(), moving.start().tick());
		assertEquals("Looting marks", moving.currentTask());

		final AgilityHarness animating = markHarness(1);
		animating.player.setAnimation(828);
		assertEquals(List.of(), animating.start().tick());
		// While the player animates, neither looting nor crossing acts, so no task has ever acted
		// and the name stays null.
		assertNull(animating.currentTask());

		final AgilityHarness upstairs = new AgilityHarness();
		upstairs.client.getTileItems().add(new TileItem(ItemID.MARK_OF_GRACE, "Mark of grace", 1, new WorldPoint(2724, 3484, 1)));
		// A mark on plane 1 is ignored and the Wall is climbed.
		assertEquals(CLIMB, upstairs.start().tick());

		final AgilityHarness full = markHarness(1);
		fill(full.client);
		// With a full inventory and no mark in it, the pile is left and the Wall climbed.
		assertEquals(CLIMB, full.start().tick());

		final AgilityHarness fullWithMark = markHarness(1);
		fill(fullWithMark.client);
		// Slot 0 is replaced, not added to, so the inventory stays full; with a mark already held,
		// the pile is looted.
		fullWithMark.client.getInventory().set(0, new Item(ItemID.MARK_OF_GRACE, "Mark of grace", false));
		assertTrue(looted(fullWithMark.start().tick()));

		for (int pile = 2; pile <= 3; pile++)
		{
			// On Ardougne with markLootAmount 3, a pile of 2 is left and a pile of 3 is looted;
			// level 90 and the tile in the first area make Ardougne apply.
			final AgilityHarness ardougne = markHarness(pile).set("course", AgilityCourse.ARDOUGNE).set("markLootAmount", 3);
			ardougne.client.setSkill(Skill.AGILITY, 90, 90, 0);
			ardougne.player.setWorldLocation(new WorldPoint(2668, 3297, 0));
			ardougne.client.getTileObjects().add(new TileObject("Wooden Beams", new WorldPoint(2673, 3298, 0)));
			assertEquals(pile == 3, looted(ardougne.start().tick()), "pile of " + pile);
		}
	}

	@Test
	void consumesOnlyAtOrBelowStopAtHpOrForTheArdougneBoost() throws Exception
	{
		final AgilityHarness healthy = new AgilityHarness().set("stopAtHp", 50).start();
		// 36 of 70 is about 51 percent, above the limit of 50, so nothing is eaten and the plugin
		// keeps running.
		healthy.client.setSkill(Skill.HITPOINTS, 70, 36, 0);
		assertEquals(CLIMB, healthy.tick());
		assertFalse(healthy.plugin.isPaintDisabled());

		final AgilityHarness ardougne = new AgilityHarness().set("course", AgilityCourse.ARDOUGNE).start();
		// The second value, 89, falls below Ardougne's level of 90 while the first stays 90, so
		// the consume task acts at full health and, with nothing to eat, stops the plugin.
		ardougne.client.setSkill(Skill.AGILITY, 90, 89, 0);
		ardougne.tick();
		assertTrue(ardougne.plugin.isPaintDisabled());
	}

	@Test
	void castsTheSpellThatTheSettingsAndLevelsAllow() throws Exception
	{
		final AgilityHarness imbue = new AgilityHarness().set("imbue", true).start();
		imbue.client.setSkill(Skill.MAGIC, 82, 82, 0);
		// While varbit 5438 holds 1 the spell is not cast; set back to 0 on the next tick, it is
		// cast before the climb.
		imbue.client.getVarbits().put(5438, 1);
		assertEquals(CLIMB, imbue.tick());
		imbue.client.getVarbits().put(5438, 0);
		assertEquals(List.of("Cast MAGIC_IMBUE", "Climb-up Wall"), imbue.tick());

		final AgilityHarness low = alchHarness().start();
		// A second Magic value of 54 turns the cast into low alchemy.
		low.client.setSkill(Skill.MAGIC, 70, 54, 0);
		assertEquals(List.of("Cast LOW_LEVEL_ALCHEMY Yew logs", "Climb-up Wall"), low.tick());

		// the id separator is a hidden string, so the setting is read one digit at a time
		final AgilityHarness ids = alchHarness().set("alchIds", "7");
		// The listed id picks the unnoted Gold bar over the noted Yew logs, so a listed item need
		// not be noted.
		ids.client.getInventory().add(new Item(7, "Gold bar", false));
		assertEquals(List.of("Cast HIGH_LEVEL_ALCHEMY Gold bar", "Climb-up Wall"), ids.start().tick());

		final AgilityHarness unnoted = new AgilityHarness().set("alch", true);
		unnoted.client.getInventory().add(new Item(1516, "Yew logs", false));
		// With no ids set and only unnoted logs, nothing is alched.
		assertEquals(CLIMB, unnoted.start().tick());
	}

	@Test
	void seersTeleportOnlyOnTheSeersCourseOnTheGroundNearItsEnd() throws Exception
	{
		// Each of the four differs from the teleport case in one way: the setting off, another
		// course, plane 2, or a tile farther from the end.
		final AgilityHarness off = JobsTest.seersTeleportHarness().set("seersTeleport", false);
		final AgilityHarness otherCourse = JobsTest.seersTeleportHarness().set("course", AgilityCourse.POLLNIVNEACH);
		final AgilityHarness upstairs = JobsTest.seersTeleportHarness();
		upstairs.player.setWorldLocation(new WorldPoint(2705, 3466, 2));
		final AgilityHarness tooFar = JobsTest.seersTeleportHarness();
		tooFar.player.setWorldLocation(new WorldPoint(2711, 3462, 0));

		for (AgilityHarness harness : List.of(off, otherCourse, upstairs, tooFar))
		{
			// Each harness is started just before its own tick, so Static holds that harness's
			// client while it ticks.
			assertTrue(harness.start().tick().stream().noneMatch(action -> action.endsWith("Camelot Teleport")));
		}
	}

	private static boolean looted(List<String> actions)
	{
		// Looting ends the tick, so a looted mark is the only action.
		return actions.size() == 1 && actions.get(0).endsWith("Mark of grace");
	}

	private static AgilityHarness alchHarness()
	{
		final AgilityHarness harness = new AgilityHarness().set("alch", true);
		harness.client.getInventory().add(new Item(1516, "Yew logs", true));
		return harness;
	}

	private static AgilityHarness markHarness(int quantity)
	{
		final AgilityHarness harness = new AgilityHarness();
		harness.client.getTileItems().add(new TileItem(ItemID.MARK_OF_GRACE, "Mark of grace", quantity, new WorldPoint(2724, 3484, 0)));
		return harness;
	}

	private static void fill(Client client)
	{
		// Stops at Client.INVENTORY_SIZE and adds nothing to an inventory already that full.
		while (client.getInventory().size() < Client.INVENTORY_SIZE)
		{
			client.getInventory().add(new Item(1511, "Logs", false));
		}
	}
}
