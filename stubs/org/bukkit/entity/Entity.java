package org.bukkit.entity;

/** Stand-in for the server's entity: what can be hit and can hit. */
public interface Entity {
}
