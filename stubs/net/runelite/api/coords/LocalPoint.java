// Stand-in for the game client, which this project does not have (see README).
package net.runelite.api.coords;

import net.runelite.api.Client;

/** A point of the loaded scene, 128 units a tile; the stand-in's scene starts at the world's origin. */
public class LocalPoint
{
	private final int x;
	private final int y;

	public LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public static LocalPoint fromWorld(Client client, WorldPoint world)
	{
		// Ignores the client and never gives null, where RuneLite's subtracts the scene's base and
		// gives null off the scene.
		return new LocalPoint((world.getX() << 7) + 64, (world.getY() << 7) + 64);
	}
}
