// Stand-in for the Bukkit API (see README): the colours the plug-in uses, as section-sign codes.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), BLUE('9'), AQUA('b'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
