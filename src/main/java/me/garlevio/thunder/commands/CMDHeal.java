/*
 * Restores the sending player's health to its maximum after checking thunder.heal, with every
 * reply built from the prefix plus one key of the messages configuration.
 */
package me.garlevio.thunder.commands;

import me.garlevio.thunder.Thunder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Fills the sending player's health; a console sender gets only the no_console message.
 */
public class CMDHeal implements CommandExecutor {
	private Thunder plugin;
	public CMDHeal(Thunder plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Looked up per call, so the current result of getMessages is used each time.
		FileConfiguration messages = plugin.getMessages();

		if(!(sender instanceof Player)){
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_console")));
		} else {
			Player player = (Player) sender;
			if(player.hasPermission("thunder.heal")){
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.healed")));
				// getMaxHealth gives the player's current maximum, so a raised or lowered maximum
				// is filled exactly, for example 20.0 for a player with the default maximum.
				player.setHealth(player.getMaxHealth());
				return true;
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_permission")));
			}
		}
		// Returning false here makes Bukkit also send the command's usage text.
		return false;
	}
}
