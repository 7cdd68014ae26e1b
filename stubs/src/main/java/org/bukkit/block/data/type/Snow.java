// Bukkit stand-in.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public class Snow extends BlockData {
	private int layers = 1;

	@Override
	public Snow clone() {
		Snow snow = new Snow();
		snow.layers = layers;
		return snow;
	}

	public int getLayers() {
		return layers;
	}

	public void setLayers(int layers) {
		// No range check here; Bukkit rejects counts outside its one-to-eight layer range.
		this.layers = layers;
	}
}
