/*
 * Bukkit plugin that lets players put out their own fire by sneaking and turning on the spot. On
 * enable and on the reload subcommand it writes the default config if absent, warns when required
 * keys are missing, reloads the values and calls testEnabled. testEnabled replaces any running
 * repeating task, or cancels it when disabled. The task keeps a StopDropRollData per eligible
 * online player, keyed by name, and clears fire once enough consecutive spinning runs are counted.
 */
package com.Dordalin.StopDropRoll;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.MemoryConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public final static Logger logger = Bukkit.getLogger();
	private boolean enabled;
	public static MemoryConfiguration config;
	/**
	 * Scheduler id of the repeating task, kept so a reload or disable can cancel it.
	 */
	private int spinning;
	private HashMap<String,StopDropRollData> FirePlayers=new HashMap<String,StopDropRollData>();
	@Override
	public void onEnable() {
		saveDefaultConfig();
		// Only logs a warning; loading continues either way.
		if(!configIsOk(getConfig())) configNotOk();
		this.reloadConfig();
		config=this.getConfig();
		enabled=config.getBoolean("Enabled");
		this.testEnabled();
		
	}
	
	@Override
	public void onDisable() {
		
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {
		if (command.equalsIgnoreCase("stopdroproll")||command.equalsIgnoreCase("sdr")) {
			// Allowed for holders of the reload permission, or for operators when permissions are
			// switched off in the config.
			if(args.length>=1 && args[0].equalsIgnoreCase("reload") && (sender.hasPermission("stopdroproll.reload") || (!config.getBoolean("Permissions enabled") && sender.isOp()))) {
				this.saveDefaultConfig();
				if (!(this.configIsOk(this.getConfig()))){configNotOk();}
				this.reloadConfig();
				config=this.getConfig();
				enabled=config.getBoolean("Enabled");
				testEnabled();
				logger.info("Reloading Stop, Drop, and Roll config file.");
				if (!sender.getName().equalsIgnoreCase("CONSOLE")){sender.sendMessage("Reloading Stop, Drop, and Roll config file.");}
			}else if(args.length==0) {
				sender.sendMessage("Stop, Drop, and Roll commands:");
				sender.sendMessage("/"+command+" reload - Reloads config file");
			}
		}
		// Always true, so Bukkit never prints its usage text for these commands.
		return true;
		
	}
	
	
	
	
	private boolean configIsOk(MemoryConfiguration c) {
		if(c.isSet("Enabled") && c.isSet("Degrees spun per second") && c.isSet("Time spinning in seconds") && c.isSet("Permissions enabled")) {
			return true;
		}else {
			return false;
		}
	}
	
	private void configNotOk() {
		logger.severe(this.getDescription().getName()+" config file is missing values!  This plugin will not run correctly and will throw exceptions.  Please delete your config file and type the command \"stopdroproll reload.\"");
	
	}
	
		
	
	
	private void testEnabled() {
		if (enabled) {
			// Stop any task left over from an earlier enable or reload
			Bukkit.getScheduler().cancelTask(spinning);
			// Runs every 2 ticks, i.e. ten times per second
			spinning=Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
				public void run() {
					for(Player p:Bukkit.getOnlinePlayers()) {
						
						// With permissions off, every online player is checked.
						if (p.hasPermission("stopdroproll.extinguishfire") || !config.getBoolean("Permissions enabled")) {
							/*
							 * Are they in the HashMap?  If so, continue.  Else, put them in.
							 */
							
							if (!FirePlayers.containsKey(p.getName())) {
								FirePlayers.put(p.getName(), new StopDropRollData(p.getLocation().getYaw()));
							}
							/*
							 * When spinning
							 */
							if(((Math.abs(p.getLocation().getYaw()-FirePlayers.get(p.getName()).getPreviousYaw())) > ((double)config.getInt("Degrees spun per second")/10)) && p.isSneaking() && (p.getLocation().getX() == FirePlayers.get(p.getName()).getPreviousLocation().getX() &&
									p.getLocation().getY() == FirePlayers.get(p.getName()).getPreviousLocation().getY() && 
									p.getLocation().getZ() == FirePlayers.get(p.getName()).getPreviousLocation().getZ())){
								
								
								// Reached only when the yaw moved more than a tenth of the
								// configured degrees per second since the last run, the player
								// sneaks, and X, Y and Z are exactly unchanged; for 360 the
								// threshold is 36 degrees per run.
								FirePlayers.get(p.getName()).addTime();
								// The task runs ten times a second, so 3 seconds needs 30
								// consecutive qualifying runs.
								if(FirePlayers.get(p.getName()).getTimeRolling()>=(config.getInt("Time spinning in seconds")*10)){
									FirePlayers.get(p.getName()).setDisableFire(true);
									// The sound plays only if the player is actually burning.
									if(p.getFireTicks() > 0) p.getWorld().playSound(p.getLocation(), Sound.FIZZ, 1, 1);
								} else {
									FirePlayers.get(p.getName()).setDisableFire(false);
								}

									
							} else {
								// Any run that does not qualify restarts the count from zero.
								FirePlayers.get(p.getName()).setDisableFire(false);
								FirePlayers.get(p.getName()).setTimeRolling(0);
							}
							if(FirePlayers.get(p.getName()).getDisableFire()){
								// While the flag stays set, fire is cleared again on every run.
								p.setFireTicks(0);
							}
							

							// Stored after the checks so the next run compares against this run's
							// position and yaw.
							FirePlayers.get(p.getName()).setPreviousLocation(p.getLocation());
							FirePlayers.get(p.getName()).setPreviousYaw(p.getLocation().getYaw());
						}
					}
				}
			}, 20, 2);
		} else {
			// Map entries are kept; only the task stops.
			Bukkit.getScheduler().cancelTask(spinning);
		}
	}
	
	
}
