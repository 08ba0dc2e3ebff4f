// Stand-in for Bukkit's Command: this plug-in reads none of its members.
package org.bukkit.command;

public class Command {}
