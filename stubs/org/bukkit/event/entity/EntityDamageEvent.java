package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for the server's damage event: an entity takes damage that listeners may change. */
public class EntityDamageEvent extends Event {
	private final Entity entity;
	/**
	 * Damage can only be changed, not cancelled, unlike Bukkit's event.
	 */
	private int damage;

	public EntityDamageEvent(Entity entity, int damage) {
		super(Type.ENTITY_DAMAGE);
		this.entity = entity;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public int getDamage() {
		return damage;
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}
}
