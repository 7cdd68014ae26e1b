// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.Cancellable;

public abstract class EntityEvent extends Cancellable {
	private final Entity entity;

	public EntityEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	public EntityType getEntityType() {
		// Other entities give null here; Bukkit returns each entity's own type.
		return entity instanceof FallingBlock ? EntityType.FALLING_BLOCK : null;
	}
}
