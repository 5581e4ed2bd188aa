package gg.normetro.plugins.agility;

import com.google.inject.Guice;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

/**
 * A fresh world where a lap of the Seers' course starts, and the plugin loaded into it as the host loads it.
 */
class AgilityHarness
{
	/**
	 * Inside the Seers' first obstacle's area on plane 0, so the Wall is the next obstacle here.
	 */
	static final WorldPoint SEERS_START = new WorldPoint(2726, 3484, 0);

	final Client client = new Client();
	final ConfigManager configManager = new ConfigManager();
	final OverlayManager overlayManager = new OverlayManager();
	final SquireAgilityPlugin plugin = new SquireAgilityPlugin();
	final Player player = new Player(SEERS_START);

	AgilityHarness()
	{
		client.setLocalPlayer(player);
		// Experience starts at 0, so getGainedAmount equals whatever experience a test sets later.
		client.setSkill(Skill.HITPOINTS, 70, 70, 0);
		client.setSkill(Skill.AGILITY, 60, 60, 0);
		client.setSkill(Skill.MAGIC, 70, 70, 0);
		// Without this object at the start, ObstacleTask finds nothing to climb and a default tick
		// takes no action.
		client.getTileObjects().add(new TileObject("Wall", new WorldPoint(2729, 3489, 0), "Climb-up"));
	}

	/**
	 * Settings must be set before start for the tests that rely on them from the first tick.
	 */
	AgilityHarness set(String key, Object value)
	{
		configManager.setConfiguration("squireagility", key, value);
		return this;
	}

	AgilityHarness start() throws Exception
	{
		// Static is set here, not in the constructor, so a test may build several harnesses and
		// the one started last owns the shared client for its ticks.
		Static.setClient(client);
		Guice.createInjector(binder ->
		{
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
		}).createChildInjector(binder ->
		{
			binder.bind(SquireAgilityPlugin.class).toInstance(plugin);
			binder.install(plugin);
		}).injectMembers(plugin);
		plugin.startUp();
		return this;
	}

	/** Posts one game tick; answers the actions taken in it. */
	List<String> tick()
	{
		// Cleared first so that the returned copy holds only the actions of this one tick.
		client.getActions().clear();
		plugin.onGameTick(new GameTick());
		return List.copyOf(client.getActions());
	}

	String currentTask()
	{
		return plugin.getManager().getCurrentTask();
	}
}
