// Bukkit stand-in.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

/**
 * Carries only the moved blocks, without the piston or its direction.
 */
public record BlockPistonRetractEvent(List<Block> getBlocks) {
}
