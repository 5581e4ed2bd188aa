// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;

public final class Reachable
{
	private Reachable()
	{
	}

	/** Always true: the stand-in has no collision map. */
	public static boolean isInteractable(Locatable locatable)
	{
		return true;
	}
}
