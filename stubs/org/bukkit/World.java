// Stand-in for a Bukkit world: a sound played is printed.
package org.bukkit;

public class World {
	/**
	 * Only prints; Bukkit plays the sound to nearby players.
	 */
	public void playSound(Location l, Sound sound, float volume, float pitch) {
		System.out.println("Sound "+sound+" at "+l.getX()+" "+l.getY()+" "+l.getZ());
	}
}
