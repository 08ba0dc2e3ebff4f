// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public double x, y=64, z;
	public float yaw;
	public boolean sneaking;
	/**
	 * Fire ticks never count down by themselves, unlike in Bukkit.
	 */
	private int fireTicks;

	public Player(String name) { super(name); }
	public Location getLocation() { return new Location(x, y, z, yaw); }
	public boolean isSneaking() { return sneaking; }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int ticks) { fireTicks=ticks; }
	public World getWorld() { return new World(); }
}
