/*
 * Covers each job of the plugin with one harness: set settings, change the world, start, post a
 * tick and check the actions and the current task. A tick's actions read as the action then its
 * target, such as "Climb-up Wall", and their order is the order in which the tasks acted. Several
 * tests find exactly one action where a Wall could also have been climbed, which shows the task
 * that acted ends the tick. seersTeleportHarness is shared with TaskRulesTest, which changes one
 * of its conditions at a time.
 */
package gg.normetro.plugins.agility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agility.route.AgilityCourse;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.magic.SpellBook;

import org.junit.jupiter.api.Test;

/** One test for each job of ../shared/JOBS.md. Actions whose text is hidden are checked by their target. */
class JobsTest
{
	@Test
	void startUpRegistersTasksAndOverlayAndShutDownEndsThem() throws Exception
	{
		final AgilityHarness harness = new AgilityHarness().start();
		assertEquals(1, harness.overlayManager.getOverlays().size());
		// With every default, the only action at the start tile is climbing the Wall.
		assertEquals(List.of("Climb-up Wall"), harness.tick());

		harness.plugin.shutDown();
		assertTrue(harness.overlayManager.getOverlays().isEmpty());
		// After shutDown no task remains and running is false, so the tick does nothing.
		assertEquals(List.of(), harness.tick());
	}

	@Test
	void progressiveCrossesTheCourseThatTheLevelReaches() throws Exception
	{
		final AgilityHarness harness = new AgilityHarness().set("progressive", true);
		// Level 90 reaches Ardougne, the highest course, and (2668, 3297, 0) lies in its first
		// area, 2660 to 2675 by 3290 to 3300.
		harness.client.setSkill(Skill.AGILITY, 90, 90, 0);
		harness.player.setWorldLocation(new WorldPoint(2668, 3297, 0));
		harness.client.getTileObjects().add(new TileObject("Wooden Beams", new WorldPoint(2673, 3298, 0)));
		harness.start();

		assertEquals(List.of("Climb-up Wooden Beams"), harness.tick());
	}

	@Test
	void lootsTheNearestMarkOnThePlayersPlaneAndEndsTheTick() throws Exception
	{
		final AgilityHarness harness = new AgilityHarness();
		final WorldPoint at = AgilityHarness.SEERS_START;
		// The mark on plane 1 is skipped although it is nearest; of the two on the ground, the one
		// 2 tiles west beats the one 5 east.
		harness.client.getTileItems().add(new TileItem(ItemID.MARK_OF_GRACE, "upstairs mark", 1, new WorldPoint(at.getX(), at.getY(), 1)));
		harness.client.getTileItems().add(new TileItem(ItemID.MARK_OF_GRACE, "far mark", 1, new WorldPoint(at.getX() + 5, at.getY(), 0)));
		harness.client.getTileItems().add(new TileItem(ItemID.MARK_OF_GRACE, "near mark", 1, new WorldPoint(at.getX() - 2, at.getY(), 0)));
		harness.start();

		final List<String> actions = harness.tick();
		// The Wall at the start is not climbed in the same tick, since looting ends the tick.
		assertEquals(1, actions.size());
		assertTrue(actions.get(0).endsWith("near mark"));
		assertEquals("Looting marks", harness.currentTask());
	}

	@Test
	void consumeWithNothingToEatStopsThePluginAtOnce() throws Exception
	{
		final AgilityHarness harness = new AgilityHarness().set("stopAtHp", 50).start();
		// 35 of 70 is exactly 50 percent, at the limit, so the consume task acts and, with nothing
		// to eat, stops the plugin in this tick.
		harness.client.setSkill(Skill.HITPOINTS, 70, 35, 0);

		assertEquals(List.of(), harness.tick());
		assertTrue(harness.plugin.isPaintDisabled());
		harness.client.setSkill(Skill.HITPOINTS, 70, 70, 0);
		// Back at full health the tick still does nothing: forceStop removed the tasks and the
		// running flag.
		assertEquals(List.of(), harness.tick());
	}

	@Test
	void dropsPieDishesEvenAfterAnEarlierTaskThrew() throws Exception
	{
		// ConsumeTask throws on its hidden item names whenever the inventory holds anything
		final AgilityHarness harness = new AgilityHarness();
		harness.client.getInventory().add(new Item(2313, "Pie dish", false));
		harness.start();

		// Both actions happen in one tick because the TaskManager logs a task's RuntimeException
		// and goes on to the next task.
		assertEquals(List.of("Drop Pie dish", "Climb-up Wall"), harness.tick());
	}

	@Test
	void castsHighAlchemyOnTheFirstNotedItemBeforeCrossing() throws Exception
	{
		final AgilityHarness harness = new AgilityHarness().set("alch", true);
		// The unnoted logs come first but are passed over; the noted Yew logs are alched, with
		// high alchemy at Magic 70.
		harness.client.getInventory().add(new Item(1511, "Logs", false));
		harness.client.getInventory().add(new Item(1516, "Yew logs", true));
		harness.start();

		assertEquals(List.of("Cast HIGH_LEVEL_ALCHEMY Yew logs", "Climb-up Wall"), harness.tick());
		// The cast does not end the tick, so the climb after it is the last action and names the
		// current task.
		assertEquals("Crossing obstacle", harness.currentTask());
	}

	@Test
	void prifddinasPortalWithItsHiddenNameIsNotFoundAndTheLapGoesOn() throws Exception
	{
		final AgilityHarness harness = new AgilityHarness().set("course", AgilityCourse.PRIFDDINAS);
		// (3245, 6108, 0) lies in Prifddinas' first area, 3236 to 3260 by 6100 to 6115, so the
		// Ladder is the next obstacle.
		harness.player.setWorldLocation(new WorldPoint(3245, 6108, 0));
		harness.client.getTileObjects().add(new TileObject("Portal", new WorldPoint(3246, 6108, 0)));
		harness.client.getTileObjects().add(new TileObject("Ladder", new WorldPoint(3253, 6109, 0)));
		harness.start();

		// The Portal next to the player takes no action, and the Ladder is climbed in the same
		// tick.
		assertEquals(List.of("Climb Ladder"), harness.tick());
	}

	@Test
	void seersTeleportAtTheEndOfTheCourseEndsTheTick() throws Exception
	{
		final AgilityHarness harness = seersTeleportHarness().start();

		final List<String> actions = harness.tick();
		// The teleport is the only action, so it ends the tick before any obstacle is tried.
		assertEquals(1, actions.size());
		assertTrue(actions.get(0).endsWith("Camelot Teleport"));
		assertEquals("Using seers teleport", harness.currentTask());
	}

	@Test
	void paintsUntilThePluginStops() throws Exception
	{
		final AgilityHarness harness = new AgilityHarness().start();
		// Experience goes from the harness's 0 to 46, so the gain is 46.
		harness.client.setSkill(Skill.AGILITY, 60, 60, 46);
		harness.tick();
		assertEquals(46, harness.plugin.getGainedAmount());

		final Graphics2D graphics = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).createGraphics();
		final AgilityOverlay overlay = (AgilityOverlay) harness.overlayManager.getOverlays().get(0);
		// the title and five lines: run time, a hidden one, task, experience, course
		assertEquals(new Dimension(278, 6 * graphics.getFontMetrics().getHeight()), overlay.render(graphics));

		harness.plugin.forceStop();
		// Once stopped, render returns null, since isPaintDisabled is true.
		assertNull(overlay.render(graphics));
	}

	static AgilityHarness seersTeleportHarness()
	{
		final AgilityHarness harness = new AgilityHarness().set("seersTeleport", true);
		// (2705, 3466, 0) is on the ground near the end of the Seers' course, where the teleport
		// is cast.
		harness.player.setWorldLocation(new WorldPoint(2705, 3466, 0));
		// The spell's widget has to be present for the cast; its name is the target that ends the
		// action.
		harness.client.getWidgets().put(SpellBook.Standard.CAMELOT_TELEPORT.getWidget(), new Widget("Camelot Teleport"));
		return harness;
	}
}
