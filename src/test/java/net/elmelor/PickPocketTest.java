package net.elmelor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs the plug-in in the stand-in server through console lines; accounts outlive a server. */
public class PickPocketTest {
	/**
	 * The same file the Permissions stub reads at enable; deleting it before each test leaves a
	 * test that writes none with no nodes.
	 */
	private static final Path PERMISSIONS = Paths.get("plugins", "Permissions", "permissions.yml");
	/**
	 * Kept so restore can put the real console back after each test.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void reset() throws IOException {
		// Static fields survive from test to test in one JVM; clearing them means a test only sees
		// a permission handler or iConomy hook that its own start set up.
		PermissionsCore.ph = null;
		PermissionsCore.hasPermissions = false;
		PickPocket.iConomy = null;
		// Without this a previous test's config would stay, and the check that defaults are
		// written would see it instead.
		Files.deleteIfExists(PickPocket.configFile.toPath());
		Files.deleteIfExists(PERMISSIONS);
		// Autoflush makes each println land in out before run reads it.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	/**
	 * Each call makes a fresh server; names are split on single spaces, and the server enables
	 * them in that order.
	 */
	private void start(String plugins) throws ReflectiveOperationException {
		server = new Server();
		server.start(plugins.split(" "));
	}

	/** What the console lines print, without colour codes. */
	private String run(String... lines) {
		// Clears earlier output so the result holds only what these lines print.
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		// Drops the section sign and the character after it, which are the colour codes the
		// ChatColor stub emits, so "§a[PickPocket]" becomes "[PickPocket]".
		return new String(out.toByteArray(), StandardCharsets.UTF_8).replaceAll("\u00A7.", "");
	}

	private static void config(int chance, int cooldown) throws IOException {
		// The directory may not exist yet when no server has started.
		Files.createDirectories(PickPocket.root.toPath());
		Files.write(PickPocket.configFile.toPath(), ("PickPocket:\n  ChanceToSucceed: " + chance
				+ "\n  MaxiConomyYield: 1\n  Cooldown: " + cooldown + "\n  CooldownMsg: 5\n").getBytes());
	}

	private static String configText() throws IOException {
		return new String(Files.readAllBytes(PickPocket.configFile.toPath()));
	}

	/**
	 * Counts matches of the regex part: the -1 limit keeps trailing empty strings, so
	 * count("a-b-", "-") splits into a, b and an empty string and gives 2.
	 */
	private static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}

	@Test
	public void startWritesDefaultsOnlyWhenConfigIsMissing() throws Exception {
		start("iConomy PickPocket");
		// ann is an op holding a stone hoe, so the hit is a steal attempt and its damage becomes 0
		// whatever the 10% roll gives.
		assertTrue(run("op ann", "give ann STONE_HOE", "ann hits ben").contains("damage: 0"));
		// Exactly the defaults, written because no config file existed.
		assertEquals("PickPocket:\n  ChanceToSucceed: 10\n  MaxiConomyYield: 10\n  Cooldown: 20\n"
				+ "  CooldownMsg: 5\n", configText());
		config(50, 3);
		String mine = configText();
		// A second start with the file present must leave it byte for byte unchanged.
		start("iConomy PickPocket");
		assertEquals(mine, configText());
	}

	@Test
	public void stoneHoeHitMovesMoneyOrFails() throws Exception {
		config(100, 20);
		start("iConomy PickPocket");
		// At 100% with a yield of 1, tom gains 1, and vic, whose account opened at 0, goes to -1.
		String stolen = run("op tom", "give tom STONE_HOE", "tom hits vic", "money tom", "money vic");
		assertTrue(stolen.contains("tom: [PickPocket] You have stolen 1 from vic"));
		assertTrue(stolen.contains("vic: [PickPocket]tom has stolen 1 from you!"));
		assertTrue(stolen.contains("tom has 1.0\nvic has -1.0"));

		// Rewritten without restarting; the next hit must already use the 0% chance.
		config(0, 20);
		String failed = run("op fay", "give fay STONE_HOE", "fay hits vic", "money fay", "money vic");
		assertTrue(failed.contains("fay: [PickPocket] You have failed to steal from vic"));
		// vic keeps -1.0 from the earlier steal because the accounts are static.
		assertTrue(failed.contains("fay has 0.0\nvic has -1.0"));

		// sam is an op but holds air, the default item, so nothing is tried and the damage stays
		// 1.
		assertEquals("damage: 1\n", run("op sam", "sam hits vic"));
	}

	@Test
	public void waitMessageOnceWithinCooldown() throws Exception {
		config(0, 20);
		start("iConomy PickPocket");
		// With cooldown 20s and chance 0, the first hit fails and the second gets the wait
		// message. The third hit, still inside the cooldown, prints neither.
		String hits = run("op cal", "give cal STONE_HOE", "cal hits cyd", "cal hits cyd", "cal hits cyd");
		assertEquals(1, count(hits, "You have failed to steal"));
		assertEquals(1, count(hits, "You need to wait a while before trying to steal again!"));
	}

	@Test
	public void withoutPermissionsPluginOnlyOpsMay() throws Exception {
		config(100, 20);
		start("iConomy PickPocket");
		String refused = run("give nan STONE_HOE", "nan hits ned", "nan /pickpocket ?",
				"nan /pickpocket disable");
		// The brackets are escaped because count takes a regex; the hit, the info command and
		// disable are each refused once.
		assertEquals(3, count(refused, "nan: \\[PickPocket\\] You don't have perission to do this!"));
		// The refused disable left the plug-in running.
		assertTrue(server.getPluginManager().getPlugin("PickPocket").isEnabled());
	}

	@Test
	public void permissionsPluginNodesLetNonOpsIn() throws Exception {
		config(100, 20);
		Files.createDirectories(PERMISSIONS.getParent());
		// pat holds both nodes, while rex is not listed and is no op, so rex holds none.
		Files.write(PERMISSIONS, "pat: [PickPocket.CanSteal, PickPocket.Info]\n".getBytes());
		start("Permissions iConomy PickPocket");
		String out = run("give pat STONE_HOE", "pat hits pia", "pat /pickpocket ?", "give rex STONE_HOE",
				"rex hits pia", "rex /pickpocket ?");
		assertTrue(out.contains("pat: [PickPocket] You have stolen 1 from pia"));
		assertTrue(out.contains("pat: [PickPocket] The chance of stealing is: 100%"));
		assertEquals(2, count(out, "rex: \\[PickPocket\\] You don't have perission to do this!"));
	}

	@Test
	public void infoShowsTheFileAndNoArgumentsGetTheHint() throws Exception {
		config(10, 20);
		start("iConomy PickPocket");
		String before = run("op ivy", "ivy /pickpocket ?");
		assertTrue(before.contains("ivy: [PickPocket] The chance of stealing is: 10%\n"
				+ "ivy: [PickPocket] The cooldown between attempts is: 20s\n"));
		// The server prints the usage line only when the command returns false.
		assertFalse(before.contains("ivy: /pickpocket ?"));
		config(30, 7);
		// The new values show up without a restart.
		assertTrue(run("ivy /pickpocket ?").contains("is: 30%\nivy: [PickPocket] The cooldown between attempts is: 7s"));
		assertTrue(run("console /pickpocket ?").contains("console: [PickPocket] The chance of stealing is: 30%"));
		// No arguments give the plug-in's own hint and no usage line.
		assertEquals("ivy: [PickPocket] Invalid Command: Type /pickpocket ?\n", run("ivy /pickpocket"));
	}

	@Test
	public void disableByOpStopsThePlugin() throws Exception {
		config(100, 20);
		start("iConomy PickPocket");
		String out = run("op dan", "give dan STONE_HOE", "dan /pickpocket disable", "dan hits dee");
		assertTrue(out.startsWith("dan: [PickPocket] Has been disabled!\n"));
		// Once the plug-in is disabled, its listener is unregistered, so the hoe hit keeps damage
		// 1.
		assertTrue(out.endsWith("\ndamage: 1\n"));
		assertFalse(server.getPluginManager().getPlugin("PickPocket").isEnabled());
		// A new server loads a fresh, enabled instance, and the console may disable it too.
		start("iConomy PickPocket");
		assertEquals("console: [PickPocket] Has been disabled!\n", run("console /pickpocket disable"));
		assertFalse(server.getPluginManager().getPlugin("PickPocket").isEnabled());
	}

	@Test
	public void iConomyHookFollowsItsEnableAndDisable() throws Exception {
		start("iConomy PickPocket");
		assertNotNull(PickPocket.iConomy);
		PickPocket.iConomy = null;
		// PickPocket now enables before iConomy, yet the hook is expected to be set once all three
		// are enabled.
		start("PickPocket Permissions iConomy");
		assertNotNull(PickPocket.iConomy);
		PluginManager pm = server.getPluginManager();
		// Disabling another plug-in leaves the hook; disabling iConomy must clear it.
		pm.disablePlugin(pm.getPlugin("Permissions"));
		assertNotNull(PickPocket.iConomy);
		pm.disablePlugin(pm.getPlugin("iConomy"));
		assertNull(PickPocket.iConomy);
	}
}
