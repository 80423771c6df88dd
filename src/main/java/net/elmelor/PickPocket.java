/*
 * Plugin entry point: on enable it registers the damage listener, writes a default settings file
 * on first run, looks up the Permissions handler for PermissionsCore and binds the pickpocket
 * command. It then registers the server listener that tracks iConomy. Settings are read through
 * static getters that rebuild and reload the shared config from disk on every call, so edits to
 * the file take effect without a restart. The static plugin, logger and iConomy fields are shared
 * with the other classes.
 */
package net.elmelor;

import com.iConomy.iConomy;
import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class PickPocket extends JavaPlugin {

	public static Configuration config;
	public static iConomy iConomy = null;
	PluginManager pm;
	public static Server server;
	public static Logger l = Logger.getLogger("[PickPocket]");
	public static Plugin plugin;
	public final PpEntityListener entityListener = new PpEntityListener(this);
	public final PpServerListener serverListener = new PpServerListener(this);
	public static PermissionsCore permsCore;
	public PermissionHandler permissionHandler;
	/**
	 * Settings live in plugins/PickPocket/Configuration.config, relative to the server's working
	 * directory.
	 */
	public static File root = new File("plugins" + File.separator + "PickPocket");
	public static File configFile = new File(root + File.separator
			+ "Configuration.config");
	public static Boolean configBoolean;
	public static String configString;

	public void onDisable() {
		l.info(l.getName() + " is now disabled!");
	}

	public void onEnable() {
		PickPocket.plugin = this;
		pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.ENTITY_DAMAGE, this.entityListener,
				Event.Priority.Normal, this);
		createConfiguration();
		doPerms3();
		getCommand("pickpocket").setExecutor(new PpCommands());
		l.info(l.getName() + " is now enabled!");

		// Registered after setup; each later plugin enable or disable lets PpServerListener
		// re-check the iConomy hook.
		pm.registerEvent(Event.Type.PLUGIN_ENABLE, this.serverListener,
				Event.Priority.Monitor, this);
		pm.registerEvent(Event.Type.PLUGIN_DISABLE, this.serverListener,
				Event.Priority.Monitor, this);
	}

	public void createConfiguration() {

		if (!root.exists()) {
			root.mkdir();
		}
		// Defaults are written only when the file is new, and an existing file is never
		// overwritten. Keys missing from it fall back to the defaults passed to getInt in the
		// getters.
		if (!configFile.exists()) {
			try {
				configFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			config = new Configuration(configFile);
			config.setProperty("PickPocket.ChanceToSucceed", 10);
			config.setProperty("PickPocket.MaxiConomyYield", 10);
			config.setProperty("PickPocket.Cooldown", 20);
			config.setProperty("PickPocket.CooldownMsg", 5);
			config.save();

		}
		// Reassigned without load(); each getter below loads its own fresh instance instead.
		config = new Configuration(configFile);
	}

	/**
	 * Each getter replaces the shared config with a freshly loaded one, so the value reflects the
	 * file at call time; the second getInt argument is returned when the key is absent.
	 */
	public static int MaxiConomyYield() {
		config = new Configuration(configFile);
		config.load();
		return config.getInt("PickPocket.MaxiConomyYield", 10);
	}

	public static int ChanceToSucceed() {
		config = new Configuration(configFile);
		config.load();
		return config.getInt("PickPocket.ChanceToSucceed", 10);
	}

	public static int Cooldown() {
		config = new Configuration(configFile);
		config.load();
		return config.getInt("PickPocket.Cooldown", 20);
	}

	public static int CooldownMsg() {
		config = new Configuration(configFile);
		config.load();
		return config.getInt("PickPocket.CooldownMsg", 5);
	}

	/**
	 * Returns early once a handler is set. Without the Permissions plugin, PermissionsCore
	 * receives a null handler, which it ignores, so every check falls back to OP status.
	 */
	private void doPerms3() {
		if (permissionHandler != null) {
			return;
		}

		Plugin permissionsPlugin = this.getServer().getPluginManager()
				.getPlugin("Permissions");

		if (permissionsPlugin == null) {
			l.info(l.getName()
					+ "Permission system not detected, defaulting to OP's");
			permsCore = new PermissionsCore(permissionHandler, false);
			return;
		}

		// This handler becomes the static one that PermissionsCore.doesHaveNode consults.
		permissionHandler = ((Permissions) permissionsPlugin).getHandler();
		permsCore = new PermissionsCore(permissionHandler, true);
		l.info(l.getName() + " Found and will use plugin "
				+ permissionsPlugin.getDescription().getFullName());
	}
}
