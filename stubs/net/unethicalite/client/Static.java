// Stand-in for the game client, which this project does not have (see README).
package net.unethicalite.client;

import net.runelite.api.Client;

/** Hands out the client that the API's facades read. */
public final class Static
{
	private static Client client = new Client();

	private Static()
	{
	}

	public static Client getClient()
	{
		return client;
	}

	/** Puts another world in place, as a run sets its own up. */
	public static void setClient(Client client)
	{
		Static.client = client;
	}
}
