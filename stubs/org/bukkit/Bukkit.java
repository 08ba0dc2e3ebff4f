// Stand-in for Bukkit: the members this plug-in calls, handed on to the running StandInServer.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static StandInServer server;

	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
