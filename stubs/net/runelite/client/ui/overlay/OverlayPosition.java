// Stand-in for the game client, which this project does not have (see README).
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	BOTTOM_LEFT
}
