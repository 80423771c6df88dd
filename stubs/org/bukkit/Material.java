package org.bukkit;

/** Stand-in for the server's item types, those this project uses. */
public enum Material {
	/**
	 * Only two types; Bukkit's enum lists every item.
	 */
	AIR, STONE_HOE
}
