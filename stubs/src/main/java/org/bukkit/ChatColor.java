// Unserved Bukkit API stand-in.
package org.bukkit;

/**
 * Holds three colours, unlike Bukkit's full set.
 */
public enum ChatColor {
	AQUA('b'), GREEN('a'), GOLD('6');

	char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
