// Stand-in for the Bukkit server API's BukkitScheduler: tasks run once, when the server has ticked
// the given number of times more.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> due = new LinkedHashMap<>();
	private long ticks;

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		due.put(task, ticks + delay);
	}

	/** One server tick: the tasks that fall due now run. */
	public void tick() {
		ticks++;
		List<Runnable> ready = new ArrayList<>();
		due.entrySet().removeIf(task -> task.getValue() <= ticks && ready.add(task.getKey()));
		ready.forEach(Runnable::run);
	}
}
