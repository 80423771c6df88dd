/*
 * Keeps PickPocket.iConomy pointing at the iConomy plugin. While unhooked, each plugin enable
 * looks up iConomy and hooks it if it is enabled and of the expected class. When the plugin named
 * iConomy is disabled, the hook is cleared.
 */
package net.elmelor;

import com.iConomy.iConomy;

import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.event.server.ServerListener;
import org.bukkit.plugin.Plugin;

public class PpServerListener extends ServerListener {
	private PickPocket plugin;

	public PpServerListener(PickPocket plugin) {
		this.plugin = plugin;
	}

	/**
	 * Only the iConomy plugin's own disable clears the field; other plugins disabling are ignored.
	 */
	public void onPluginDisable(PluginDisableEvent event) {
		if (PickPocket.iConomy != null) {

			if (event.getPlugin().getDescription().getName()
					.equals("iConomy")) {
				PickPocket.iConomy = null;
				PickPocket.l.info(PickPocket.l.getName() + " un-Hooked into iConomy!");
			}
		}
	}

	public void onPluginEnable(PluginEnableEvent event) {
		if (PickPocket.iConomy == null) {

			Plugin iConomy = plugin.getServer().getPluginManager()
					.getPlugin("iConomy");

			if (iConomy != null) {
				// Checking the class name before casting avoids a ClassCastException when some
				// other plugin is registered under the iConomy name.
				if (iConomy.isEnabled()
						&& iConomy.getClass().getName()
								.equals("com.iConomy.iConomy")) {

					PickPocket.iConomy = (iConomy) iConomy;
					PickPocket.l.info(PickPocket.l.getName() + " Hooked into iConomy!");
				}
			}
		}
	}
}
