// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

/** A plugin: the client installs it as a module of its own child injector, then starts it. */
public abstract class Plugin implements Module
{
	@Override
	public void configure(Binder binder)
	{
	}

	public void startUp() throws Exception
	{
	}

	public void shutDown() throws Exception
	{
	}
}
