// Stand-in for the Bukkit API (see README): the console or a player typing a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
