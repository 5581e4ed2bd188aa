/*
 * Checks which course and obstacle apply to where the player stands and to the Agility level, how
 * an obstacle picks its object, and the geometry of a region given with its corners in reverse.
 * The first two go through the harness and one tick or getActiveCourse; the last two set Static's
 * client or build regions directly, without starting the plugin.
 */
package gg.normetro.plugins.agility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agility.route.AgilityCourse;
import agility.route.Obstacle;
import agility.route.TileRegion;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

import org.junit.jupiter.api.Test;

/** AgilityCourse, Obstacle and TileRegion. */
class CourseTest
{
	@Test
	void offTheCourseNothingIsCrossedOrCast() throws Exception
	{
		final AgilityHarness harness = new AgilityHarness().set("alch", true);
		harness.client.getInventory().add(new Item(1516, "Yew logs", true));
		// Plane 1 lies outside every Seers' area, so even with alchemy on and noted logs to alch,
		// the tick takes no action.
		harness.player.setWorldLocation(new WorldPoint(2727, 3484, 1));
		harness.start();

		assertEquals(List.of(), harness.tick());
	}

	@Test
	void progressiveCourseIsTheHighestThatTheRealLevelReachesElseTheLowest() throws Exception
	{
		final AgilityHarness harness = new AgilityHarness().set("progressive", true).start();
		// The real level here is 89: Prifddinas at 75 is reached, Ardougne at 90 is not, and the
		// 99 beside it is ignored.
		harness.client.setSkill(Skill.AGILITY, 89, 99, 0);
		assertSame(AgilityCourse.PRIFDDINAS, harness.plugin.getActiveCourse());
		// Level 50 reaches no course, so the lowest, the Seers' course, is returned.
		harness.client.setSkill(Skill.AGILITY, 50, 50, 0);
		assertSame(AgilityCourse.SEERS_VILLAGE, harness.plugin.getActiveCourse());
	}

	@Test
	void findNearestTakesTheNamedObjectNearTheTileElseTheNearestOfThatName()
	{
		final Client client = new Client();
		client.setLocalPlayer(new Player(new WorldPoint(60, 61, 0)));
		final TileObject nearPlayer = new TileObject("Gap", new WorldPoint(60, 60, 0));
		final TileObject nearTile = new TileObject("Gap", new WorldPoint(103, 100, 0));
		// The Ledge sits on the hint tile but is never taken, since the name does not match.
		client.getTileObjects().addAll(List.of(nearPlayer, new TileObject("Ledge", new WorldPoint(100, 100, 0)), nearTile));
		Static.setClient(client);
		final TileRegion area = new TileRegion(98, 98, 102, 102);

		// With the hint (100, 100) the Gap at (103, 100) is taken; with (100, 96) no Gap is close
		// enough to the hint, and without a hint the Gap nearest the player at (60, 61) is taken,
		// the one at (60, 60).
		assertSame(nearTile, new Obstacle(area, "Gap", "Jump", new WorldPoint(100, 100, 0)).findNearest());
		assertSame(nearPlayer, new Obstacle(area, "Gap", "Jump", new WorldPoint(100, 96, 0)).findNearest());
		assertSame(nearPlayer, new Obstacle(area, "Gap", "Jump").findNearest());
	}

	@Test
	void unevenRegion()
	{
		// Corners run 13 to 10 and 22 to 20, giving a width of 4 and a height of 3; the centre
		// rounds down to (11, 21), the corner (13, 20) is inside, and a different plane or x of 14
		// is outside.
		final TileRegion region = new TileRegion(13, 22, 10, 20, 1);
		assertEquals(4, region.width());
		assertEquals(3, region.height());
		assertEquals(new WorldPoint(11, 21, 1), region.getCenter());
		assertTrue(region.contains(() -> new WorldPoint(13, 20, 1)));
		assertFalse(region.contains(() -> new WorldPoint(13, 20, 0)));
		assertFalse(region.contains(() -> new WorldPoint(14, 20, 1)));
	}
}
