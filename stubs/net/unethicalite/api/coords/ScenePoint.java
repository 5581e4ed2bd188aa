// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

/** A tile of the loaded scene; the stand-in's scene starts at the world's origin. */
public class ScenePoint
{
	private final WorldPoint point;

	private ScenePoint(WorldPoint point)
	{
		this.point = point;
	}

	public static ScenePoint fromWorld(WorldPoint world)
	{
		return new ScenePoint(world);
	}

	public int distanceTo(ScenePoint other)
	{
		return point.distanceTo(other.point);
	}
}
