// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

@lombok.Data
public class Player implements CommandSender {
	private final String displayName;
	private final List<String> permissions;

	/**
	 * Exact, case-sensitive lookup in the list given at construction, with no wildcard or
	 * inherited permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * Prints to standard output, so a subclass must override it to capture messages.
	 */
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
