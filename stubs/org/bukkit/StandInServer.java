// Stand-in for the Minecraft server: enables the plug-in that plugin.yml names and reads lines:
// a command of plugin.yml (from the console), join NAME, sneak NAME (toggles), fire NAME TICKS,
// turn NAME DEGREES, op NAME, cmd NAME COMMAND..., tick N.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	final BukkitScheduler scheduler=new BukkitScheduler();
	public final Map<String,Player> players=new LinkedHashMap<>();
	public final CommandSender console=new CommandSender("CONSOLE");
	private final Set<String> labels=new HashSet<>();
	private final JavaPlugin plugin;

	public StandInServer(File pluginsFolder) throws Exception {
		Bukkit.server=this;
		console.permissions.add("*");
		Map<String,Object> yml=new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		((Map<String,Map<String,List<String>>>) (Map) yml.get("commands")).forEach((name, c) -> {
			labels.add(name);
			labels.addAll(c.get("aliases"));
		});
		plugin=(JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.description=new PluginDescriptionFile((String) yml.get("name"));
		plugin.dataFolder=new File(pluginsFolder, plugin.description.getName());
		plugin.onEnable();
	}

	public void line(String line) {
		String[] w=line.trim().split("\\s+");
		Player p=w.length>1 ? players.get(w[1]) : null;
		switch (w[0]) {
		case "tick": scheduler.tick(Integer.parseInt(w[1])); return;
		// Joining fires no PlayerJoinEvent, unlike Bukkit.
		case "join": players.put(w[1], p=new Player(w[1])); break;
		case "sneak": p.sneaking=!p.sneaking; break;
		case "fire": p.setFireTicks(Integer.parseInt(w[2])); break;
		case "turn": p.yaw+=Float.parseFloat(w[2]); break;
		case "op": p.op=true; break;
		case "cmd": command(p, Arrays.copyOfRange(w, 2, w.length)); break;
		default: command(console, w); return;
		}
		System.out.println(w[1]+" fire ticks: "+p.getFireTicks());
	}

	private void command(CommandSender sender, String[] w) {
		// A label that plugin.yml does not name is dropped silently, while a Bukkit server answers
		// with an unknown-command message. The plug-in also gets an empty Command.
		if (labels.contains(w[0].toLowerCase())) plugin.onCommand(sender, new Command(), w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	public static void main(String[] args) throws Exception {
		StandInServer server=new StandInServer(new File("plugins"));
		BufferedReader in=new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line=in.readLine())!=null;) server.line(line);
		server.plugin.onDisable();
	}
}
