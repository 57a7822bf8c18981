/*
 * Handles /setspawn. A player holding thunder.setspawn has their position, facing and world name
 * written as six keys and saved to config.yml, then gets a confirmation; other players get a
 * refusal. A console sender is turned away and false is returned, so Bukkit also shows the
 * command's usage, while each player path returns true.
 */
package me.garlevio.thunder.commands;

import me.garlevio.thunder.Thunder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Stores the player's location under config.Spawn in the plugin config, where /spawn reads it.
 */
public class CMDSetSpawn implements CommandExecutor {

	private Thunder plugin;

	public CMDSetSpawn(Thunder plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration messages = plugin.getMessages();
		if(!(sender instanceof Player)){
			// The refusal goes to the server console whoever sent it; prefix and text are joined
			// before & codes are translated, so codes in either one become colours.
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_console")));
			return false;
		}

		Player player = (Player) sender;
		FileConfiguration config = plugin.getConfig();

		if(player.hasPermission("thunder.setspawn")){
			Location l = player.getLocation();
			config.set("config.Spawn.x", l.getX());
			config.set("config.Spawn.y", l.getY());
			config.set("config.Spawn.z", l.getZ());
			config.set("config.Spawn.yaw", l.getYaw());
			config.set("config.Spawn.pitch", l.getPitch());
			// The world is kept by name, since a string is what the config file can hold.
			config.set("config.Spawn.world", l.getWorld().getName());
			// saveConfig writes the whole in-memory config to config.yml; without it the spawn
			// would be lost when the config is next read from disk.
			plugin.saveConfig();
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.spawn_set")));
		} else {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_permission")));
		}
		return true;
	}

}
