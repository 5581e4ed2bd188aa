package agility.route;

import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;

/**
 * The rooftop courses, each with its Agility level and its obstacles in lap order. An obstacle's area is
 * the ground that the player stands on while it is next; the first one's covers where a lap ends and the
 * next begins. The areas are approximate.
 */
public enum AgilityCourse
{
	SEERS_VILLAGE(60,
		new Obstacle(new TileRegion(2700, 3455, 2732, 3495), "Wall", "Climb-up"),
		new Obstacle(new TileRegion(2721, 3490, 2730, 3497, 3), "Gap", "Jump"),
		new Obstacle(new TileRegion(2705, 3488, 2714, 3497, 2), "Tightrope", "Cross"),
		new Obstacle(new TileRegion(2709, 3476, 2716, 3482, 2), "Gap", "Jump"),
		new Obstacle(new TileRegion(2698, 3469, 2716, 3475, 3), "Gap", "Jump"),
		new Obstacle(new TileRegion(2690, 3459, 2703, 3466, 2), "Edge", "Jump")),
	POLLNIVNEACH(70,
		new Obstacle(new TileRegion(3345, 2955, 3370, 3002), "Basket", "Climb-on"),
		new Obstacle(new TileRegion(3346, 2963, 3351, 2968, 1), "Market stall", "Jump-on"),
		new Obstacle(new TileRegion(3352, 2973, 3355, 2976, 1), "Banner", "Grab"),
		new Obstacle(new TileRegion(3360, 2977, 3362, 2979, 1), "Gap", "Leap"),
		new Obstacle(new TileRegion(3366, 2974, 3369, 2976, 1), "Tree", "Jump-to"),
		new Obstacle(new TileRegion(3365, 2982, 3369, 2986, 1), "Rough wall", "Climb"),
		new Obstacle(new TileRegion(3355, 2980, 3365, 2985, 2), "Monkeybars", "Cross"),
		new Obstacle(new TileRegion(3357, 2991, 3366, 2995, 2), "Tree", "Jump-on"),
		new Obstacle(new TileRegion(3356, 3000, 3362, 3004, 2), "Drying line", "Jump-to")),
	PRIFDDINAS(75,
		new Obstacle(new TileRegion(3236, 6100, 3260, 6115), "Ladder", "Climb"),
		new Obstacle(new TileRegion(3255, 6102, 3259, 6109, 2), "Tightrope", "Cross"),
		new Obstacle(new TileRegion(3272, 6105, 3274, 6109, 2), "Chimney", "Jump"),
		new Obstacle(new TileRegion(3269, 6112, 3272, 6117, 2), "Roof edge", "Jump"),
		new Obstacle(new TileRegion(3267, 6115, 3270, 6119), "Dark hole", "Enter"),
		new Obstacle(new TileRegion(2269, 3389, 2271, 3393), "Ladder", "Climb"),
		new Obstacle(new TileRegion(2265, 3387, 2272, 3392, 2), "Rope bridge", "Cross"),
		new Obstacle(new TileRegion(2253, 3385, 2258, 3393, 2), "Tightrope", "Cross"),
		new Obstacle(new TileRegion(2243, 3394, 2250, 3399, 2), "Rope bridge", "Cross"),
		new Obstacle(new TileRegion(2244, 3407, 2249, 3413, 2), "Tightrope", "Cross"),
		new Obstacle(new TileRegion(2249, 3423, 2253, 3427, 2), "Tightrope", "Cross"),
		new Obstacle(new TileRegion(2260, 3428, 2270, 3432), "Dark hole", "Enter")),
	ARDOUGNE(90,
		new Obstacle(new TileRegion(2660, 3290, 2675, 3300), "Wooden Beams", "Climb-up"),
		new Obstacle(new TileRegion(2671, 3299, 2671, 3309, 3), "Gap", "Jump"),
		new Obstacle(new TileRegion(2661, 3318, 2665, 3318, 3), "Plank", "Walk-on"),
		new Obstacle(new TileRegion(2653, 3310, 2657, 3318, 3), "Gap", "Jump"),
		new Obstacle(new TileRegion(2653, 3300, 2653, 3310, 3), "Gap", "Jump"),
		new Obstacle(new TileRegion(2651, 3300, 2656, 3300, 3), "Steep roof", "Balance-across"),
		new Obstacle(new TileRegion(2656, 3296, 2656, 3297, 3), "Gap", "Jump"));

	private final int level;
	private final Obstacle[] obstacles;

	AgilityCourse(int level, Obstacle... obstacles)
	{
		this.level = level;
		this.obstacles = obstacles;
	}

	/**
	 * @return the obstacle whose area holds the local player, or null off the course
	 */
	public Obstacle getNextObstacle()
	{
		for (Obstacle obstacle : obstacles)
		{
			if (obstacle.getArea().contains(Players.getLocal()))
			{
				return obstacle;
			}
		}
		return null;
	}

	/**
	 * @return the highest course that the real Agility level reaches, or the lowest where it reaches none
	 */
	public static AgilityCourse getProgressiveCourse()
	{
		final int agility = Skills.getLevel(Skill.AGILITY);
		AgilityCourse best = values()[0];
		for (AgilityCourse course : values())
		{
			if (course.level <= agility)
			{
				best = course;
			}
		}
		return best;
	}
}
