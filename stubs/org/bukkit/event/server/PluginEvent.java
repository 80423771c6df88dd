package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;

/** Stand-in for the server's event about a plug-in. */
public abstract class PluginEvent extends Event {
	private final Plugin plugin;

	protected PluginEvent(Type type, Plugin plugin) {
		super(type);
		this.plugin = plugin;
	}

	public Plugin getPlugin() {
		return plugin;
	}
}
