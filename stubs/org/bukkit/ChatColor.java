package org.bukkit;

/** Stand-in for the server's chat colours: each joins its colour code into message text. */
public enum ChatColor {
	/**
	 * Only five colours; Bukkit's enum has more.
	 */
	AQUA('b'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}
