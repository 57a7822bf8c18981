/*
 * Switches the sending player to adventure mode if they hold thunder.adventure, replying with a
 * prefixed line from the plugin's messages configuration. A console sender gets the no_console
 * text and an unpermitted player gets no_permission.
 */
package me.garlevio.thunder.commands;

import me.garlevio.thunder.Thunder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CMDAdventure implements CommandExecutor {
	private Thunder plugin;
	public CMDAdventure(Thunder plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Read on each call instead of kept in a field, so whatever getMessages currently returns
		// is used.
		FileConfiguration messages = plugin.getMessages();

		if(!(sender instanceof Player)){
			// Prefix and body are joined first, so & colour codes in either, such as &e for
			// yellow, are turned into chat colours.
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_console")));
		} else {
			Player player = (Player) sender;
			if(player.hasPermission("thunder.adventure")){
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.mode_adventure")));
				player.setGameMode(GameMode.ADVENTURE);
				return true;
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_permission")));
			}
		}
		// Returning false here makes Bukkit also send the command's usage text.
		return false;
	}
}
