package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.event.server.ServerListener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the server's plug-in manager: loads, enables and disables plug-ins, and hands each
 * event to the listeners registered for its type, in the order registered.
 */
public class PluginManager {
	private static class Registration {
		final Event.Type type;
		final Listener listener;
		final Plugin plugin;

		Registration(Event.Type type, Listener listener, Plugin plugin) {
			this.type = type;
			this.listener = listener;
			this.plugin = plugin;
		}
	}

	private final Server server;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Registration> registrations = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public Plugin loadPlugin(PluginDescriptionFile description) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor()
				.newInstance();
		plugin.initialize(server, description);
		plugins.put(description.getName(), plugin);
		return plugin;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * There is no check that the plug-in is still disabled, unlike Bukkit, which skips one already
	 * enabled.
	 */
	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
		((JavaPlugin) plugin).setEnabled(true);
		callEvent(new PluginEnableEvent(plugin));
	}

	public void disablePlugin(Plugin plugin) {
		callEvent(new PluginDisableEvent(plugin));
		plugin.onDisable();
		((JavaPlugin) plugin).setEnabled(false);
		registrations.removeIf(registration -> registration.plugin == plugin);
	}

	/** Disables the enabled plug-ins in the order they were loaded. */
	public void disablePlugins() {
		for (Plugin plugin : plugins.values()) {
			if (plugin.isEnabled()) {
				disablePlugin(plugin);
			}
		}
	}

	/** The command of that name, from an enabled plug-in; null when there is none. */
	public PluginCommand getCommand(String name) {
		for (JavaPlugin plugin : plugins.values()) {
			if (plugin.isEnabled() && plugin.getCommand(name) != null) {
				return plugin.getCommand(name);
			}
		}
		return null;
	}

	/**
	 * The priority is dropped, so listeners run in the order registered, unlike Bukkit, which runs
	 * them by priority with Monitor last.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		registrations.add(new Registration(type, listener, plugin));
	}

	public void callEvent(Event event) {
		for (Registration registration : new ArrayList<>(registrations)) {
			if (registration.type != event.getType()) {
				continue;
			}
			switch (event.getType()) {
			case ENTITY_DAMAGE:
				((EntityListener) registration.listener).onEntityDamage((EntityDamageEvent) event);
				break;
			case PLUGIN_ENABLE:
				((ServerListener) registration.listener).onPluginEnable((PluginEnableEvent) event);
				break;
			default:
				((ServerListener) registration.listener).onPluginDisable((PluginDisableEvent) event);
			}
		}
	}
}
