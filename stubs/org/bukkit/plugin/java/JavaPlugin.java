// Stand-in for Bukkit's JavaPlugin: the StandInServer sets description and dataFolder on loading.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.command.*;
import org.bukkit.configuration.MemoryConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public PluginDescriptionFile description;
	public File dataFolder;
	private MemoryConfiguration config;

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public PluginDescriptionFile getDescription() { return description; }
	public void saveDefaultConfig() {
		File file=new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		if (!file.exists()) try (InputStream in=JavaPlugin.class.getResourceAsStream("/config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public MemoryConfiguration getConfig() {
		if (config==null) reloadConfig();
		return config;
	}
	/**
	 * Unlike Bukkit, this sets no defaults from the jar's config.yml, and a missing file throws
	 * rather than giving an empty config.
	 */
	public void reloadConfig() {
		try (InputStream in=new FileInputStream(new File(dataFolder, "config.yml"))) {
			config=new MemoryConfiguration(new Yaml().load(in));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
