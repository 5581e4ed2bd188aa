// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.movement;

import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public final class Movement
{
	private Movement()
	{
	}

	public static int getRunEnergy()
	{
		return Static.getClient().getEnergy();
	}

	public static boolean isStaminaBoosted()
	{
		return Static.getClient().isStaminaBoosted();
	}

	/** Whether a new walk should start: the player is not moving. */
	public static boolean shouldWalk()
	{
		return !Players.getLocal().isMoving();
	}
}
