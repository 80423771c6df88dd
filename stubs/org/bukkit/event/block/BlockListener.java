package org.bukkit.event.block;

import org.bukkit.event.Listener;

/** Stand-in for the server's block listener. */
public class BlockListener implements Listener {
}
