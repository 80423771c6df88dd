/*
 * Takes an already parsed map and checks no field, unlike Bukkit, which throws when name, version
 * or main is missing.
 */
package org.bukkit.plugin;

import java.util.Collections;
import java.util.Map;

/** Stand-in for a plug-in's description: the fields of its plugin.yml. */
public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(Map<String, Object> yaml) {
		this.yaml = yaml;
	}

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getFullName() {
		return getName() + " v" + yaml.get("version");
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = yaml.get("commands");
		return commands == null ? Collections.emptyMap() : (Map<String, Map<String, Object>>) commands;
	}
}
