/*
 * An empty block listener subclass with no handlers of its own.
 */
package net.elmelor;

import org.bukkit.event.block.BlockListener;

public class PpBlockListener extends BlockListener {
}
