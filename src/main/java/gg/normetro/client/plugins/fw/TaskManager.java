package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Holds a plugin's tasks and walks them once a game tick, from the highest priority down.
 */
public class TaskManager
{
	// List.sort is stable: equal priorities keep the order they were added in
	private static final Comparator<Task> BY_PRIORITY = Comparator.comparingInt((Task task) -> describe(task).priority()).reversed();

	private final List<Task> tasks = new ArrayList<>();
	private String currentTask;

	public void add(Task task)
	{
		tasks.add(task);
		tasks.sort(BY_PRIORITY);
	}

	/**
	 * Removes every task; a walk under way ends with it.
	 */
	public void clear()
	{
		tasks.clear();
	}

	/**
	 * Runs one game tick. The name of the last task that acted becomes the current task,
	 * and a blocking task that acted ends the tick.
	 */
	public void run()
	{
		for (int i = 0; i < tasks.size(); i++)
		{
			final Task task = tasks.get(i);
			if (task.isSleeping())
			{
				continue;
			}

			final TaskDesc desc = describe(task);
			try
			{
				if (!task.run())
				{
					continue;
				}
			}
			catch (RuntimeException e)
			{
				Log.info(desc.name() + " failed: " + e);
				continue;
			}

			currentTask = desc.name();
			if (desc.blocking())
			{
				return;
			}
		}
	}

	public String getCurrentTask()
	{
		return currentTask;
	}

	private static TaskDesc describe(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
