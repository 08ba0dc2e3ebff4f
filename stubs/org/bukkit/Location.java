// Stand-in for Bukkit's Location.
package org.bukkit;

/**
 * Holds no world and no pitch, unlike Bukkit's Location.
 */
public class Location {
	private final double x, y, z;
	private final float yaw;

	public Location(double x, double y, double z, float yaw) { this.x=x; this.y=y; this.z=z; this.yaw=yaw; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
}
