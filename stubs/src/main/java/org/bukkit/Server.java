/*
 * Stand-in for the Bukkit server: loads and enables the plug-in of plugin.yml and passes it typed
 * commands (see the README). One world, named "world".
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File pluginsFolder;
	private final List<String> operators;
	private final World world = new World("world");
	private final CommandSender console = new CommandSender("console");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public Server(File pluginsFolder, List<String> operators){
		this.pluginsFolder = pluginsFolder;
		this.operators = operators;
		Bukkit.server = this;
	}

	/** Creates the main class of plugin.yml, with its commands, and enables it. */
	@SuppressWarnings("unchecked")
	public void loadPlugin() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		for(Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) yml.get("commands")).entrySet()){
			commands.put(entry.getKey(), new PluginCommand((String) entry.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new PluginDescriptionFile(String.valueOf(yml.get("version"))), new File(pluginsFolder, (String) yml.get("name")));
		plugin.onEnable();
	}

	/** Runs "<command> [args...]", with or without the leading /, for sender. */
	public boolean dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
		PluginCommand command = commands.get(words[0]);
		if(command == null){
			sender.sendMessage("Unknown command");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Handles one line of input: "<sender> <command line>" or "<player> tp <x> <y> <z>". */
	public void handle(String line){
		String[] words = line.trim().split("\\s+", 2);
		CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
		String[] tp = words[1].split("\\s+");
		if(tp[0].equals("tp")){
			((Player) sender).teleport(new Location(world, Double.parseDouble(tp[1]), Double.parseDouble(tp[2]), Double.parseDouble(tp[3]), 0, 0));
		} else {
			dispatchCommand(sender, words[1]);
		}
	}

	/** The player of that name, who joins in "world" at 0, 64, 0 on first use. */
	public Player getPlayer(String name){
		return players.computeIfAbsent(name, n -> new Player(n, operators.contains(n), new Location(world, 0, 64, 0, 0, 0)));
	}

	public World getWorld(String name){
		return world.getName().equals(name) ? world : null;
	}

	public CommandSender getConsoleSender(){
		return console;
	}

	public PluginCommand getPluginCommand(String name){
		return commands.get(name);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), Arrays.asList(args));
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null; ){
			if(!line.trim().isEmpty()){
				server.handle(line);
			}
		}
	}
}
