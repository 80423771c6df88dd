package org.bukkit.event.player;

import org.bukkit.event.Listener;

/** Stand-in for the server's player listener. */
public class PlayerListener implements Listener {
}
