package com.nijiko.permissions;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

/** Stand-in for the permissions plug-in's handler: the nodes each player name holds. */
public class PermissionHandler {
	private final Map<String, List<String>> nodes;

	public PermissionHandler(Map<String, List<String>> nodes) {
		this.nodes = nodes;
	}

	public boolean has(Player player, String node) {
		// Only exact nodes match here; Permissions also honours wildcard nodes.
		return nodes.getOrDefault(player.getName(), Collections.emptyList()).contains(node);
	}
}
