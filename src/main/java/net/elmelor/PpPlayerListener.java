/*
 * An empty player listener subclass with no handlers of its own.
 */
package net.elmelor;

import org.bukkit.event.player.PlayerListener;

public class PpPlayerListener extends PlayerListener {
}
