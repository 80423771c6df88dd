package org.bukkit.event;

/** Stand-in for the server's event, with the event types and priorities this project uses. */
public abstract class Event {
	public enum Type {
		ENTITY_DAMAGE, PLUGIN_ENABLE, PLUGIN_DISABLE
	}

	public enum Priority {
		Normal, Monitor
	}

	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
