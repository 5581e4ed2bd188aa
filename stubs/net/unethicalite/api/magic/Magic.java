// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.magic;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.client.Static;

public final class Magic
{
	private Magic()
	{
	}

	public static boolean canCast(Spell spell)
	{
		return Skills.getBoostedLevel(Skill.MAGIC) >= spell.getLevel();
	}

	public static void cast(Spell spell)
	{
		Static.getClient().addAction("Cast", spell.toString());
	}

	public static void cast(Spell spell, Item target)
	{
		Static.getClient().addAction("Cast " + spell, target.getName());
	}
}
