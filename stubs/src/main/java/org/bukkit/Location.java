// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(double x, double y, double z) {
	/**
	 * Returns a new Location; Bukkit's add changes this one and returns it.
	 */
	public Location add(double x, double y, double z) {
		return new Location(this.x + x, this.y + y, this.z + z);
	}

	public Block getBlock() {
		return new Block(Bukkit.server, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
}
