// Bukkit API stand-in.
package org.bukkit;

public interface ChatColor {
	/**
	 * Section-sign colour codes, matched literally by the test patterns.
	 */
	String GREEN = "§a", RED = "§c", YELLOW = "§e";
}
