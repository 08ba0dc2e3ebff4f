// Stand-in for Bukkit's CommandSender: the console or a player; the permission "*" grants all.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	private final String name;
	public boolean op;
	public final Set<String> permissions=new HashSet<>();
	public final List<String> messages=new ArrayList<>();

	public CommandSender(String name) { this.name=name; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	/**
	 * Op grants nothing here; in Bukkit it grants op-default permissions.
	 */
	public boolean hasPermission(String p) { return permissions.contains(p) || permissions.contains("*"); }
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("To "+name+": "+message);
	}
}
