/*
 * Starts the plug-in: on enable it stores the version, loads the message texts and binds one
 * executor per command, each built with this instance so it can reach the messages and config
 * later. Messages load before any executor is bound.
 */
package me.garlevio.thunder;

import java.io.File;

import me.garlevio.thunder.commands.CMDAdventure;
import me.garlevio.thunder.commands.CMDCreative;
import me.garlevio.thunder.commands.CMDHeal;
import me.garlevio.thunder.commands.CMDSetSpawn;
import me.garlevio.thunder.commands.CMDSpawn;
import me.garlevio.thunder.commands.CMDSpectator;
import me.garlevio.thunder.commands.CMDSurvival;
import me.garlevio.thunder.commands.CMDThunder;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of Thunder: loads messages.yml and registers the commands.
 */
public class Thunder extends JavaPlugin {

	public String version;
	private FileConfiguration messages;

	@Override
	public void onEnable(){
		version = getDescription().getVersion();
		reloadMessages();

		// Bukkit's getCommand gives null for a name not declared in plugin.yml, so each name here
		// must be declared there or this line throws.
		getCommand("thunder").setExecutor(new CMDThunder(this));
		getCommand("setspawn").setExecutor(new CMDSetSpawn(this));
		getCommand("spawn").setExecutor(new CMDSpawn(this));
		getCommand("heal").setExecutor(new CMDHeal(this));
		getCommand("survival").setExecutor(new CMDSurvival(this));
		getCommand("creative").setExecutor(new CMDCreative(this));
		getCommand("adventure").setExecutor(new CMDAdventure(this));
		getCommand("spectator").setExecutor(new CMDSpectator(this));
	}

	public FileConfiguration getMessages(){
		return messages;
	}

	/**
	 * Reads messages.yml from the data folder, writing the default one from the jar first when it is
	 * missing.
	 */
	public void reloadMessages(){
		File file = new File(getDataFolder(), "messages.yml");
		if(!file.exists()){
			saveResource("messages.yml", false);
		}
		// A new configuration replaces the old one, so a caller holding an earlier getMessages
		// result keeps the old texts.
		messages = YamlConfiguration.loadConfiguration(file);
	}
}
