package com.nijikokun.bukkit.Permissions;

import com.nijiko.permissions.PermissionHandler;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the permissions plug-in: at enable it reads plugins/Permissions/permissions.yml,
 * player names each with a list of nodes. No file, no nodes.
 */
public class Permissions extends JavaPlugin {
	private PermissionHandler handler;

	public void onEnable() {
		Map<String, List<String>> nodes = null;
		try (Reader in = new FileReader("plugins/Permissions/permissions.yml")) {
			nodes = new Yaml().load(in);
		} catch (IOException e) {
			// no file: no nodes
		}
		handler = new PermissionHandler(nodes == null ? new HashMap<>() : nodes);
	}

	public PermissionHandler getHandler() {
		return handler;
	}
}
