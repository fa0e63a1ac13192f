// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

@lombok.Data
public class PlayerJoinEvent {
	private final Player player;
	/**
	 * Starts null and stays null unless a handler sets it.
	 */
	private String joinMessage;
}
