/*
 * A class with a main loop that reads console lines, unlike Bukkit's Server, which is an interface
 * that the game server implements.
 */
package org.bukkit;

import com.iConomy.iConomy;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the game's server. Its main loads the plug-ins named by its arguments, enables them
 * in that order, then runs console lines from standard input until "stop" or the end of input.
 * PickPocket is loaded from plugin.yml; iConomy and Permissions are the stand-ins in stubs/.
 */
public class Server {
	private static final String HINT = "Lines: op NAME | give NAME MATERIAL | NAME hits NAME"
			+ " | NAME /COMMAND ARGS | console /COMMAND ARGS | money NAME | stop";

	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, Player> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.console(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.getPluginManager().disablePlugins();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		// Makes a player for any unknown name, unlike Bukkit, which gives null when no online
		// player matches.
		return players.computeIfAbsent(name, Player::new);
	}

	/** Makes plugins/, loads each named plug-in, then enables them in that order. */
	public void start(String... names) throws ReflectiveOperationException {
		new File("plugins").mkdir();
		for (String name : names) {
			String main = name.equals("iConomy") ? "com.iConomy.iConomy"
					: "com.nijikokun.bukkit.Permissions.Permissions";
			Map<String, Object> yaml = name.equals("PickPocket")
					? new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"))
					: new Yaml().load("{name: " + name + ", version: 1.0-stand-in, main: " + main + "}");
			pluginManager.loadPlugin(new PluginDescriptionFile(yaml));
		}
		for (String name : names) {
			pluginManager.enablePlugin(pluginManager.getPlugin(name));
		}
	}

	/** Runs one console line, as main reads them. */
	public void console(String line) {
		String[] words = line.trim().split(" +");
		if (words.length == 2 && words[0].equals("op")) {
			getPlayer(words[1]).setOp(true);
		} else if (words.length == 3 && words[0].equals("give")) {
			getPlayer(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2])));
		} else if (words.length == 3 && words[1].equals("hits")) {
			EntityDamageEvent event = new EntityDamageByEntityEvent(getPlayer(words[0]),
					getPlayer(words[2]), 1);
			pluginManager.callEvent(event);
			System.out.println("damage: " + event.getDamage());
		} else if (words.length == 2 && words[0].equals("money")) {
			System.out.println(words[1] + " has " + iConomy.getAccount(words[1]).getHoldings().balance());
		} else if (words.length >= 2 && words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console")
					? message -> System.out.println("console: " + message) : getPlayer(words[0]);
			String label = words[1].substring(1);
			PluginCommand command = pluginManager.getCommand(label);
			if (command == null) {
				sender.sendMessage("Unknown command: /" + label);
			} else if (!command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", label));
			}
		} else {
			System.out.println(HINT);
		}
	}
}
