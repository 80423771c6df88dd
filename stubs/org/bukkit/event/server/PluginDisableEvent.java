package org.bukkit.event.server;

import org.bukkit.plugin.Plugin;

/** Stand-in for the server's event sent as a plug-in is disabled. */
public class PluginDisableEvent extends PluginEvent {
	public PluginDisableEvent(Plugin plugin) {
		super(Type.PLUGIN_DISABLE, plugin);
	}
}
