// Stand-in for Bukkit's scheduler: repeating tasks run, on this thread, as the StandInServer passes ticks.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> tasks=new ArrayList<>();
	/** Next tick and period, by id. */
	private final Map<Integer,long[]> times=new TreeMap<>();
	private long tick;

	/**
	 * The plugin is ignored, while Bukkit cancels a plugin's tasks when it is disabled.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		times.put(tasks.size(), new long[] {tick+delay, period});
		return tasks.size();
	}
	public void cancelTask(int id) { times.remove(id); }
	public void tick(int ticks) {
		for (int i=0; i<ticks; i++) {
			tick++;
			times.forEach((id, t) -> {
				if (t[0]==tick) { t[0]+=t[1]; tasks.get(id-1).run(); }
			});
		}
	}
}
