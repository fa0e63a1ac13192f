// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

@lombok.Data
public class AsyncPlayerChatEvent {
	private final Player player;
	private final String message;
	/**
	 * The default pattern puts argument 1 in angle brackets before argument 2, and handlers may
	 * replace it.
	 */
	private String format = "<%1$s> %2$s";
}
