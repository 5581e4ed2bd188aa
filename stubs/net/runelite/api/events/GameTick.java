// Stand-in for the game client, which this project does not have (see README).
package net.runelite.api.events;

/** Posted once a game tick, 0.6 seconds. */
public class GameTick
{
}
