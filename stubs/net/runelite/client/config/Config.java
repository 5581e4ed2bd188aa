// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.config;

/** A plugin's settings: an interface whose default methods give the defaults. */
public interface Config
{
}
