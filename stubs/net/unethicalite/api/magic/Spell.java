// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.magic;

public interface Spell
{
	/** The Magic level that casts it. */
	int getLevel();
}
