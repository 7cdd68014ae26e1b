// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Holds no dropped item; Bukkit's event adds getItemDrop.
 */
public class EntityDropItemEvent extends EntityEvent {
	public EntityDropItemEvent(Entity entity) {
		super(entity);
	}
}
