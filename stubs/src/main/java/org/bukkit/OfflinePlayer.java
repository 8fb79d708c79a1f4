// Stand-in for the Bukkit API (see README): a player the server knows by name.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
