// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/**
 * Holds no target block data, unlike Bukkit's getTo and getBlockData.
 */
public class EntityChangeBlockEvent extends EntityEvent {
	private final Block block;

	public EntityChangeBlockEvent(Entity entity, Block block) {
		super(entity);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
