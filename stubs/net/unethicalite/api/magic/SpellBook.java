// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.api.magic;

public final class SpellBook
{
	/** The spellbook's widget group. */
	private static final int GROUP = 218;

	private SpellBook()
	{
	}

	public enum Standard implements Spell
	{
		LOW_LEVEL_ALCHEMY(21),
		CAMELOT_TELEPORT(45),
		HIGH_LEVEL_ALCHEMY(55);

		private final int level;

		Standard(int level)
		{
			this.level = level;
		}

		@Override
		public int getLevel()
		{
			return level;
		}

		/** The id of the spell's widget: the stand-in numbers them in order. */
		public int getWidget()
		{
			return GROUP << 16 | ordinal();
		}
	}

	public enum Lunar implements Spell
	{
		MAGIC_IMBUE(82);

		private final int level;

		Lunar(int level)
		{
			this.level = level;
		}

		@Override
		public int getLevel()
		{
			return level;
		}
	}
}
