package org.bukkit.event.server;

import org.bukkit.event.Listener;

/** Stand-in for the server's listener of plug-ins being enabled and disabled. */
public class ServerListener implements Listener {
	public void onPluginEnable(PluginEnableEvent event) {
	}

	public void onPluginDisable(PluginDisableEvent event) {
	}
}
