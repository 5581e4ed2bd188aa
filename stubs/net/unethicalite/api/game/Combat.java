// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.game;

import net.runelite.api.Skill;

public final class Combat
{
	private Combat()
	{
	}

	/** Boosted over real Hitpoints, in percent. */
	public static double getHealthPercent()
	{
		return 100.0 * Skills.getBoostedLevel(Skill.HITPOINTS) / Skills.getLevel(Skill.HITPOINTS);
	}
}
