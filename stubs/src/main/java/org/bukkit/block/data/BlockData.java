// Bukkit stand-in.
package org.bukkit.block.data;

import org.bukkit.Material;
import org.bukkit.block.data.type.Snow;

public class BlockData {
	public Material getMaterial() {
		// Anything but Snow reports AIR here; in Bukkit each block data has its own material.
		return this instanceof Snow ? Material.SNOW : Material.AIR;
	}

	@Override
	public BlockData clone() {
		return new BlockData();
	}
}
