/*
 * Runs the plug-in end to end on a Server over a temporary plugins folder, with Op as its only
 * operator. Each test gets a fresh server, data folder and captured standard output. Lines go in
 * as "<sender> <command line>" through run, and because every message a sender gets is printed,
 * results are read from the captured text as well as from player state and the files in the data
 * folder.
 */
package me.garlevio.thunder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The plug-in as the stand-in server runs it; Op is an operator.
 */
public class ThunderTest {

	/**
	 * The tests loop over every name here, so a newly registered command belongs in this list too.
	 */
	private static final String[] COMMANDS = {"thunder", "setspawn", "spawn", "heal", "survival", "creative", "adventure", "spectator"};

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The real standard output, which restore puts back after load redirects it.
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private File data;

	@Before
	public void load() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(folder.getRoot(), Arrays.asList("Op"));
		server.loadPlugin();
		// loadPlugin places the data folder under the root at the name from plugin.yml, so this
		// path holds only while that name is Thunder.
		data = new File(folder.getRoot(), "Thunder");
	}

	@After
	public void restore(){
		System.setOut(stdout);
	}

	/** What the server printed for the input line. */
	private String run(String line) throws Exception {
		// Clearing first means only this line's output is returned.
		out.reset();
		server.handle(line);
		return out.toString("UTF-8");
	}

	@Test
	public void startWritesMessagesAndRegistersEveryCommand() throws Exception {
		assertTrue(new File(data, "messages.yml").isFile());
		for(String command : COMMANDS){
			// Console is not a Player, so each command answers with the prefix and the no_console
			// text; startsWith leaves room for a usage line after it.
			assertTrue(command, run("console " + command).startsWith("[console] \u00A78[\u00A7eThunder\u00A78] \u00A77Only players"));
		}
	}

	@Test
	public void helpListsCommandsWithVersion() throws Exception {
		String help = run("Op thunder help");
		// The expected version must match the one in plugin.yml.
		assertTrue(help.contains("Thunder \u00A771.0"));
		for(String command : COMMANDS){
			assertTrue(command, help.contains("/" + command));
		}
	}

	@Test
	public void reloadReadsEditedMessages() throws Exception {
		File file = new File(data, "messages.yml");
		// Only the heal text is changed, so the next heal reply shows whether reload read the
		// edited file.
		String edited = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("You have been healed.", "Healed again.");
		Files.write(file.toPath(), edited.getBytes(StandardCharsets.UTF_8));
		run("Op thunder reload");
		assertTrue(run("Op heal").contains("Healed again."));
	}

	@Test
	public void spawnReturnsWhereSetspawnWasTyped() throws Exception {
		Player op = server.getPlayer("Op");
		// A fractional x and a non-zero yaw and pitch make the round trip through config.yml keep
		// every field exactly, not just whole coordinates.
		op.teleport(new Location(server.getWorld("world"), 10.5, 70, -3, 90, 15));
		assertTrue(run("Op setspawn").contains("The spawn has been set."));
		// tp also resets yaw and pitch to 0, so the checks below fail unless spawn restores them.
		run("Op tp 0 64 0");
		run("Op spawn");
		Location l = op.getLocation();
		assertEquals("world", l.getWorld().getName());
		assertEquals(10.5, l.getX(), 0);
		assertEquals(70, l.getY(), 0);
		assertEquals(-3, l.getZ(), 0);
		assertEquals(90, l.getYaw(), 0);
		assertEquals(15, l.getPitch(), 0);
		FileConfiguration config = YamlConfiguration.loadConfiguration(new File(data, "config.yml"));
		assertEquals("10.5", config.getString("config.Spawn.x"));
		assertEquals("world", config.getString("config.Spawn.world"));
		// A non-operator granted only thunder.spawn shows that /spawn works for it and reads the
		// spawn Op saved.
		Player guest = new Player("Guest", false, null){
			public boolean hasPermission(String permission){
				return permission.equals("thunder.spawn");
			}
		};
		// run would fetch the name through getPlayer and make a new plain player, so this guest is
		// sent the command directly.
		server.dispatchCommand(guest, "spawn");
		assertEquals(-3, guest.getLocation().getZ(), 0);
	}

	@Test
	public void healFillsHealth() throws Exception {
		server.getPlayer("Op").setHealth(5);
		assertTrue(run("Op heal").contains("You have been healed."));
		assertEquals(20, server.getPlayer("Op").getHealth(), 0);
	}

	@Test
	public void eachGameModeCommandSetsItsMode() throws Exception {
		// SURVIVAL comes last so that every step changes the mode, starting from the default
		// survival.
		for(GameMode mode : new GameMode[] {GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR, GameMode.SURVIVAL}){
			String name = mode.name().toLowerCase();
			assertTrue(run("Op " + name).contains("Your gamemode is now " + name + "."));
			assertEquals(mode, server.getPlayer("Op").getGameMode());
		}
	}

	@Test
	public void refusals() throws Exception {
		// Guest is no operator, so every permission check fails.
		Player guest = server.getPlayer("Guest");
		guest.setHealth(5);
		for(String command : COMMANDS){
			assertTrue(command, run("Guest " + command).contains("You do not have permission to do that."));
		}
		assertEquals(5, guest.getHealth(), 0);
		assertEquals(GameMode.SURVIVAL, guest.getGameMode());
		// No config.yml means the refused setspawn wrote nothing, which is also why Op's spawn
		// below finds none.
		assertFalse(new File(data, "config.yml").exists());

		assertTrue(run("Op spawn").contains("The spawn has not been set yet."));
		String none = run("Op thunder");
		assertTrue(none.contains("Invalid arguments.") && none.contains("/thunder <help|reload>"));
		assertTrue(run("Op thunder jump").contains("That command does not exist."));
	}
}
