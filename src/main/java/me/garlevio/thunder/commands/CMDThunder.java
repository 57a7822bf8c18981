/*
 * Handles the plugin's main command for players holding thunder.general: help lists the plugin's
 * commands, reload re-reads the main configuration and the messages, and any other first argument
 * is answered as unknown. Arguments after the first are ignored. Console senders, missing
 * arguments and missing permission all return false, so Bukkit also shows the usage text, while
 * the three subcommand branches return true.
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
 * Main command of Thunder
 *
 */
public class CMDThunder implements CommandExecutor {

	private Thunder plugin;

	public CMDThunder(Thunder plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		FileConfiguration messages = plugin.getMessages();

		if(!(sender instanceof Player)){
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_console")));
			return false;
		}

		Player player = (Player) sender;

		if(player.hasPermission("thunder.general")){
			if(args.length > 0){
				// Subcommands are matched case-insensitively, so RELOAD and Help are accepted.
				if(args[0].equalsIgnoreCase("help")){
					// A line holding only a colour code and a space serves as a blank separator
					// above the list.
					player.sendMessage(ChatColor.DARK_GRAY + " ");
					player.sendMessage(ChatColor.YELLOW + "Thunder " + ChatColor.GRAY + plugin.version + ChatColor.DARK_GRAY + " | " + ChatColor.YELLOW + "Basic commands of Thunder Core:");
					player.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.YELLOW + "/thunder reload " + ChatColor.GRAY + "Reload the core plugin.");
					player.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.YELLOW + "/setspawn " + ChatColor.GRAY + "Set the server spawn-point.");
					player.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.YELLOW + "/spawn " + ChatColor.GRAY + "Teleport to the spawn.");
					player.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.YELLOW + "/heal " + ChatColor.GRAY + "Fill your health.");
					player.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.YELLOW + "/survival " + ChatColor.GRAY + "Change your gamemode to survival");
					player.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.YELLOW + "/creative " + ChatColor.GRAY + "Change your gamemode to creative.");
					player.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.YELLOW + "/adventure " + ChatColor.GRAY + "Change your gamemode to adventure.");
					player.sendMessage(ChatColor.DARK_GRAY + "- " + ChatColor.YELLOW + "/spectator " + ChatColor.GRAY + "Change your gamemode to spectator.");
					return true;
				} else if(args[0].equalsIgnoreCase("reload")){
					// The main configuration is reloaded first, then the messages; CMDSpawn reads
					// its spawn keys from the main configuration on each call, so a changed spawn
					// applies without a restart.
					plugin.reloadConfig();
					plugin.reloadMessages();
					// This reply is read from the messages object fetched before reloadMessages
					// ran.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.reloaded")));
					return true;
				} else {
					// Fixed text rather than a messages key; returning true keeps the usage text
					// from being added.
					player.sendMessage(ChatColor.RED + "That command does not exist.");
					return true;
				}
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.invalid_arguments")));
			}
		} else {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_permission")));
		}
		return false;
	}

}
