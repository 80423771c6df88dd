package org.bukkit.event.server;

import org.bukkit.plugin.Plugin;

/** Stand-in for the server's event sent once a plug-in is enabled. */
public class PluginEnableEvent extends PluginEvent {
	public PluginEnableEvent(Plugin plugin) {
		super(Type.PLUGIN_ENABLE, plugin);
	}
}
