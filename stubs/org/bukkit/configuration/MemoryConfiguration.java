// Stand-in for Bukkit's MemoryConfiguration: a missing or mistyped value reads as false or 0.
package org.bukkit.configuration;

import java.util.Map;

public class MemoryConfiguration {
	private final Map<String,Object> values;

	public MemoryConfiguration(Map<String,Object> values) { this.values=values; }
	/**
	 * Paths are flat keys, not Bukkit's dotted section paths.
	 */
	public boolean isSet(String path) { return values.containsKey(path); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
	public int getInt(String path) { return values.get(path) instanceof Number ? ((Number) values.get(path)).intValue() : 0; }
}
