// Stand-in for the game client, which this project does not have (see README).
package net.runelite.api;

public enum Skill
{
	AGILITY,
	HITPOINTS,
	MAGIC
}
