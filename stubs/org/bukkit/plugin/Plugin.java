package org.bukkit.plugin;

import org.bukkit.Server;

/** Stand-in for the server's plug-in type. */
public interface Plugin {
	PluginDescriptionFile getDescription();

	boolean isEnabled();

	Server getServer();

	void onEnable();

	void onDisable();
}
