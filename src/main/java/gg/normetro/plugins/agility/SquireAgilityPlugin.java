/*
 * Builds the agility tasks into one TaskManager and runs one walk of it on each game tick while
 * running is set. startUp must come after member injection, because it takes every task from the
 * injector and adds the injected overlay; it also records the start time and Agility experience as
 * the base for getGainedAmount. forceStop, which shutDown also calls, clears running and the task
 * list together, so no later tick acts even if startUp is never called again.
 */
package gg.normetro.plugins.agility;

import agility.route.AgilityCourse;
import agility.route.CastSpellTask;
import agility.route.ConsumeTask;
import agility.route.DropPiesTask;
import agility.route.LootingTask;
import agility.route.ObstacleTask;
import agility.route.PortalTask;
import agility.route.SeersTeleportTask;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;

import net.runelite.api.Skill;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.game.Skills;

@PluginDescriptor(name = "Squire Agility")
public class SquireAgilityPlugin extends Plugin
{
	/**
	 * Created with the plugin itself, so getManager never returns null, even before startUp.
	 */
	private final TaskManager manager = new TaskManager();

	@Inject
	private Injector injector;

	@Inject
	private AgilityConfig config;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private AgilityOverlay overlay;

	private boolean running;
	private Instant started;
	private int startExperience;

	/**
	 * Available because the plugin is installed as a module in the child injector; it answers
	 * AgilityConfig with the ConfigManager's view of the "squireagility" group.
	 */
	@Provides
	AgilityConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(AgilityConfig.class);
	}

	@Override
	public void startUp()
	{
		started = Instant.now();
		startExperience = Skills.getExperience(Skill.AGILITY);
		// The order of these calls does not fix the run order: add re-sorts by priority, and only
		// tasks of equal priority keep this order, leaving ObstacleTask last among equals.
		manager.add(injector.getInstance(LootingTask.class));
		manager.add(injector.getInstance(CastSpellTask.class));
		manager.add(injector.getInstance(PortalTask.class));
		manager.add(injector.getInstance(SeersTeleportTask.class));
		manager.add(injector.getInstance(ConsumeTask.class));
		manager.add(injector.getInstance(DropPiesTask.class));
		manager.add(injector.getInstance(ObstacleTask.class));
		overlayManager.add(overlay);
		running = true;
	}

	@Override
	public void shutDown()
	{
		forceStop();
		// The overlay is removed only after forceStop, so isPaintDisabled is already true by then.
		overlayManager.remove(overlay);
	}

	@Subscribe
	public void onGameTick(GameTick event)
	{
		if (running)
		{
			manager.run();
		}
	}

	public AgilityCourse getActiveCourse()
	{
		// Chosen again on every call, so with progressive on the course follows the Agility level
		// as it changes during a run.
		return config.progressive() ? AgilityCourse.getProgressiveCourse() : config.course();
	}

	public TaskManager getManager()
	{
		return manager;
	}

	/**
	 * Stops the plugin at once: no task runs after this, not even later in the same tick.
	 */
	public void forceStop()
	{
		running = false;
		manager.clear();
	}

	public boolean isPaintDisabled()
	{
		return !running;
	}

	public Instant getStarted()
	{
		return started;
	}

	public int getGainedAmount()
	{
		// Example: started at 0 experience and now at 46, this returns 46.
		return Skills.getExperience(Skill.AGILITY) - startExperience;
	}

	public AgilityCourse getProgress()
	{
		return getActiveCourse();
	}
}
