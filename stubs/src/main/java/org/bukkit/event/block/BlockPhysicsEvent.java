// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Carries only the block, with no source block or changed type.
 */
public record BlockPhysicsEvent(Block getBlock) {
}
