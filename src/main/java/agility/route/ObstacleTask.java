/*
 * Interacts with the next obstacle of the active course, and does nothing while the player is
 * missing, moving or animating, stands in no obstacle's area, or has no matching object nearby. It
 * returns true only after an interaction, so only then does the TaskManager take "Crossing
 * obstacle" as the current task; with no priority or blocking set, it runs at TaskDesc's defaults
 * of priority zero and non-blocking.
 */
package agility.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Crossing obstacle")
public class ObstacleTask extends Task
{
	private final SquireAgilityPlugin plugin;

	@Inject
	public ObstacleTask(SquireAgilityPlugin plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public boolean run()
	{
		final Player player = Players.getLocal();
		if (player == null || player.isMoving() || player.isAnimating())
		{
			return false;
		}

		final AgilityCourse course = plugin.getActiveCourse();
		final Obstacle obstacle = course == null ? null : course.getNextObstacle();
		if (obstacle == null)
		{
			return false;
		}

		final TileObject object = obstacle.findNearest();
		if (object == null)
		{
			return false;
		}

		object.interact(obstacle.getAction());
		return true;
	}
}
