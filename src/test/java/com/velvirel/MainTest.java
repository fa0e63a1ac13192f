/*
 * Drives Main end to end: it enables the plugin in a temporary folder and runs the ct command. It
 * then fires chat and quit events through the shared plugin manager and checks the formats the
 * listeners produce. Finally it rewrites config.yml, reloads through the command, and checks that
 * a join message follows the new settings.
 */
package com.velvirel;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.Test;

public class MainTest {
	@Test
	public void jobs() throws Exception {
		File folder = Files.createTempDirectory("ct").toFile();
		Main main = new Main();
		main.init(folder);
		main.onEnable();
		StringBuilder said = new StringBuilder();
		// The percent sign in the name checks how names with format characters end up in chat
		// output.
		Player player = new Player("A%b", Arrays.asList("chattime.see", "chattime.reload")) {
			public void sendMessage(String message) {
				said.append(message);
			}
		};
		Command ct = new Command("ct");
		assertTrue(main.onCommand(player, ct, "ct", new String[0]) && said.toString().endsWith("Version 1.1"));
		// Formatting with no arguments can only give "A%b: 5%" if the plugin put the name and
		// message into the format itself and doubled their percent signs.
		assertTrue(String.format(Bukkit.getPluginManager().callEvent(new AsyncPlayerChatEvent(player, "5%")).getFormat()).matches("§7\\d\\d:\\d\\d §fA%b: 5%"));
		assertTrue(Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player)).getQuitMessage().matches("§7\\d\\d:\\d\\d §cA%b left"));
		// A player without chattime.see gets no quit message at all.
		assertNull(Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(new Player("C", Arrays.asList()))).getQuitMessage());
		// Writes an hour-only time format and a join format with an & colour code, which the
		// reload below must pick up.
		Files.write(folder.toPath().resolve("config.yml"), "TimeFormat: HH\nPlayerJoinFormat: '&a<player> <time>'".getBytes());
		assertTrue(main.onCommand(player, ct, "ct", new String[] {"reload"}));
		// Expects & turned into §, <player> replaced by the name and <time> by two hour digits.
		assertTrue(Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player)).getJoinMessage().matches("§aA%b \\d\\d"));
	}
}
