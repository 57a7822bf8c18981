/*
 * Teleports the sending player to a spawn point stored under config.Spawn in the plugin's main
 * configuration, holding the world name, coordinates, yaw and pitch. Every player branch returns
 * true, so Bukkit never appends the usage text for a player; only the console path returns false.
 */
package me.garlevio.thunder.commands;

import me.garlevio.thunder.Thunder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CMDSpawn implements CommandExecutor {

	private Thunder plugin;

	public CMDSpawn(Thunder plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration messages = plugin.getMessages();
		if(!(sender instanceof Player)){
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_console")));
			return false;
		}

		Player player = (Player) sender;
		FileConfiguration config = plugin.getConfig();

		if(player.hasPermission("thunder.spawn")){
			// Only the x key is tested; its presence is taken to mean all six spawn keys were
			// stored together.
			if (config.contains("config.Spawn.x")){
				// Values are read as strings and parsed; text that is not a number throws
				// NumberFormatException.
				double x = Double.valueOf(config.getString("config.Spawn.x"));
				double y = Double.valueOf(config.getString("config.Spawn.y"));
				double z = Double.valueOf(config.getString("config.Spawn.z"));
				float yaw = Float.valueOf(config.getString("config.Spawn.yaw"));
				float pitch = Float.valueOf(config.getString("config.Spawn.pitch"));

				// The world is looked up by its stored name at teleport time rather than held as
				// an object.
				World world = plugin.getServer().getWorld(config.getString("config.Spawn.world"));

				Location l = new Location(world, x, y, z, yaw, pitch);

				player.teleport(l);
				return true;
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.spawn_not_set")));
				return true;
			}
		} else {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString("messages.prefix") + messages.getString("messages.no_permission")));
			return true;
		}

	}

}
