package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for the server's plug-in base class: the server hands it itself and its description. */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private boolean enabled;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public void initialize(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			commands.put(command.getKey(),
					new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Only sets the flag, unlike Bukkit's JavaPlugin, which also calls onEnable or onDisable when
	 * the state changes; here PluginManager calls them.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
