// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;

/**
 * Position and data never change; a Bukkit falling block moves as it falls.
 */
public record FallingBlock(Location getLocation, BlockData getBlockData) implements Entity {
}
