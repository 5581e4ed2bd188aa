package gg.normetro.client.plugins.fw;

/**
 * One piece of a plugin's work, described by its TaskDesc. Once a game tick the TaskManager asks it to run.
 */
public abstract class Task
{
	private int sleepTicks;

	/**
	 * @return true when the task acted this tick
	 */
	public abstract boolean run();

	/**
	 * Skips this task for the given number of ticks.
	 */
	protected void sleep(int ticks)
	{
		sleepTicks = ticks;
	}

	/**
	 * Counts one tick of sleep down.
	 * @return true while the task is asleep
	 */
	boolean isSleeping()
	{
		if (sleepTicks <= 0)
		{
			return false;
		}

		sleepTicks--;
		return true;
	}
}
