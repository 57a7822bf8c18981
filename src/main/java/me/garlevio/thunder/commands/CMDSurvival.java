/*
 * Sets the sending player's game mode to survival once thunder.survival is confirmed, replying
 * through the prefix and mode_survival message keys. A console sender or an unpermitted player is
 * told why and the mode is left unchanged.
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

public class CMDSurvival implements CommandExecutor {
	private Thunder plugin;
	public CMDSurvival(Thunder plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration messages = plugin.getMessages();

		if(!(sender instanceof Player)){
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_console")));
		} else {
			// The cast is reached only when the instanceof test has shown the sender is a player.
			Player player = (Player) sender;
			if(player.hasPermission("thunder.survival")){
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.mode_survival")));
				player.setGameMode(GameMode.SURVIVAL);
				return true;
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_permission")));
			}
		}
		// Both refusal branches end here with false, so the command's usage text follows the
		// refusal message.
		return false;
	}
}
