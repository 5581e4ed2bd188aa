// Stand-in for the game client, which this project does not have (see README).
package net.runelite.api;

public final class ItemID
{
	public static final int MARK_OF_GRACE = 11849;

	private ItemID()
	{
	}
}
