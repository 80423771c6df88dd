package org.bukkit.event.entity;

import org.bukkit.event.Listener;

/** Stand-in for the server's entity listener. */
public class EntityListener implements Listener {
	public void onEntityDamage(EntityDamageEvent event) {
	}
}
