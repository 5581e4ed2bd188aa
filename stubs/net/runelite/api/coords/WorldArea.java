// Stand-in for the game client, which this project does not have (see README).
package net.runelite.api.coords;

/** The tiles between two corners. */
public class WorldArea
{
	private final WorldPoint southWest;
	private final WorldPoint northEast;

	public WorldArea(WorldPoint southWest, WorldPoint northEast)
	{
		this.southWest = southWest;
		this.northEast = northEast;
	}
}
