// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

/**
 * Holds only a name passed in; Bukkit's class also carries a version and main class.
 */
public class PluginDescriptionFile {
	private final String name;

	public PluginDescriptionFile(String name) { this.name=name; }
	public String getName() { return name; }
}
