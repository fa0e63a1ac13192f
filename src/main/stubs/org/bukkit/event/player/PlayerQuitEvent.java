// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

@lombok.Data
public class PlayerQuitEvent {
	private final Player player;
	/**
	 * Starts null and stays null unless a handler sets it.
	 */
	private String quitMessage;
}
