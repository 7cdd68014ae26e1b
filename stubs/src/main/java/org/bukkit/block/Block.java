// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Snow;

public record Block(Server getWorld, int x, int y, int z) {
	public Material getType() {
		return getBlockData().getMaterial();
	}

	public BlockData getBlockData() {
		return getWorld.blocks.getOrDefault(this, new BlockData()).clone();
	}

	public void setBlockData(BlockData data) {
		getWorld.blocks.put(this, data.clone());
	}

	public void setType(Material type) {
		setBlockData(type == Material.SNOW ? new Snow() : new BlockData());
	}

	public Block getRelative(BlockFace face) {
		return new Block(getWorld, x, face == BlockFace.UP ? y + 1 : y - 1, z);
	}

	public Location getLocation() {
		// Carries no world, unlike Bukkit, whose block location includes it.
		return new Location(x, y, z);
	}
}
