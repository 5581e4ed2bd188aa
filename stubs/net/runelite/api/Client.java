// Stand-in for the game client, which this project does not have (see README).
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.widgets.Widget;

/**
 * One game world: the local player, the inventory, ground items, scene objects, skills, varbits,
 * run energy, widgets, and the list of every action the plugin took in it.
 */
public class Client
{
	public static final int INVENTORY_SIZE = 28;

	private final List<Item> inventory = new ArrayList<>();
	private final List<TileItem> tileItems = new ArrayList<>();
	private final List<TileObject> tileObjects = new ArrayList<>();
	private final Map<Skill, Integer> realLevels = new EnumMap<>(Skill.class);
	private final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	private final Map<Skill, Integer> experience = new EnumMap<>(Skill.class);
	private final Map<Integer, Integer> varbits = new HashMap<>();
	private final Map<Integer, Widget> widgets = new HashMap<>();
	private final List<String> actions = new ArrayList<>();
	private Player localPlayer;
	private int energy = 100;
	private boolean staminaBoosted;

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public void setLocalPlayer(Player localPlayer)
	{
		this.localPlayer = localPlayer;
	}

	/** The occupied slots, at most {@link #INVENTORY_SIZE}. */
	public List<Item> getInventory()
	{
		return inventory;
	}

	public List<TileItem> getTileItems()
	{
		return tileItems;
	}

	public List<TileObject> getTileObjects()
	{
		return tileObjects;
	}

	public void setSkill(Skill skill, int realLevel, int boostedLevel, int xp)
	{
		realLevels.put(skill, realLevel);
		boostedLevels.put(skill, boostedLevel);
		experience.put(skill, xp);
	}

	public int getRealSkillLevel(Skill skill)
	{
		return realLevels.getOrDefault(skill, 1);
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return boostedLevels.getOrDefault(skill, 1);
	}

	public int getSkillExperience(Skill skill)
	{
		return experience.getOrDefault(skill, 0);
	}

	public Map<Integer, Integer> getVarbits()
	{
		return varbits;
	}

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	/** Run energy, 0 to 100. */
	public int getEnergy()
	{
		return energy;
	}

	public void setEnergy(int energy)
	{
		this.energy = energy;
	}

	public boolean isStaminaBoosted()
	{
		return staminaBoosted;
	}

	public void setStaminaBoosted(boolean staminaBoosted)
	{
		this.staminaBoosted = staminaBoosted;
	}

	public Map<Integer, Widget> getWidgets()
	{
		return widgets;
	}

	/** Every interaction, cast and drop, a line each: the action, then the target. */
	public List<String> getActions()
	{
		return actions;
	}

	public void addAction(String action, String target)
	{
		actions.add(action + " " + target);
	}
}
