/*
 * Rewrites chat, join and quit messages from templates in the plugin config, substituting <player>
 * and <time> (plus <mes> for chat) and turning '&' into '§' colour codes. Each handler reads the
 * config on every event, so a /ct reload takes effect on the next message.
 */
package com.velvirel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	@Override
	public void onEnable() {
		this.saveDefaultConfig();
		// Without registering this instance as a listener, none of the @EventHandler methods would
		// run.
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
						Date dNow = new Date();
						// A formatter is built per event rather than shared, because
						// SimpleDateFormat is not thread-safe and this chat event can fire off the
						// main thread.
						SimpleDateFormat ft = new SimpleDateFormat (getConfig().getString("TimeFormat"));
		Player p = e.getPlayer();
		// The chat format is passed through String.format, so '%' in player text must be escaped
		String chat = getConfig().getString("PlayerChatFormat").replace("<player>", p.getDisplayName().replace("%", "%%")).replace("<time>", ft.format(dNow)).replace("<mes>", e.getMessage().replace("%", "%%")).replace('&', '§');
		// The template applies only when the speaker holds chattime.see; otherwise the server's
		// default format is left in place.
		if (p.hasPermission("chattime.see")) {
			e.setFormat(chat);
		} 
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
						Date dNow = new Date();
						SimpleDateFormat ft = new SimpleDateFormat (getConfig().getString("TimeFormat"));
		Player p = e.getPlayer();
		// Join text is set directly rather than used as a format string, so '%' needs no escaping
		// here.
		String chat = getConfig().getString("PlayerJoinFormat").replace("<player>", p.getDisplayName()).replace("<time>", ft.format(dNow)).replace('&', '§');
		if (p.hasPermission("chattime.see")) {
			e.setJoinMessage(chat);
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Date dNow = new Date();
		SimpleDateFormat ft = new SimpleDateFormat (getConfig().getString("TimeFormat"));
		Player p = e.getPlayer();
		String chat = getConfig().getString("PlayerQuitFormat").replace("<player>", p.getDisplayName()).replace("<time>", ft.format(dNow)).replace('&', '§');
		if (p.hasPermission("chattime.see")) {
			e.setQuitMessage(chat);
		}
	}
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders are refused before the Player cast.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Nope!");
			return true;
		}
		Player p = (Player)sender;
		if(cmd.getName().equalsIgnoreCase("ct")) {
			if(args.length == 0) {
				p.sendMessage(ChatColor.YELLOW + "[ChatTime]" + ChatColor.RED + " Version 1.1");
				return true;
			}
				if(args[0].equalsIgnoreCase("reload")) {
					if(p.hasPermission("chattime.reload")) {
						this.reloadConfig();
						this.saveConfig();
						p.sendMessage(ChatColor.YELLOW + "[ChatTime]" + ChatColor.GREEN + " Config Reloaded!");
						return true;
				}
			}
		}
		// Returning false for unknown subcommands or a missing permission makes Bukkit show the
		// command's usage text.
		return false;
		
	}
}
