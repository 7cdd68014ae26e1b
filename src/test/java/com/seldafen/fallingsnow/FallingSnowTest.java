/*
 * Drives the plugin through the stub server: snow with five layers over the ground must become a
 * falling block of five layers, and landing it on ground that also has five layers must split the
 * ten layers as eight below and two above.
 */
package com.seldafen.fallingsnow;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Snow;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.junit.Test;

public class FallingSnowTest {
	@Test
	public void snowFallsAndMerges() throws Exception {
		// Enables the plugin class named under main in plugin.yml; getServer reads Bukkit.server,
		// which this call sets, so it must run first.
		Server.main(null);
		Server server = FallingSnow.plugin.getServer();
		Block ground = new Block(server, 0, 0, 0);
		Block block = new Block(server, 0, 1, 0);
		Snow snow = new Snow();
		snow.setLayers(5);
		block.setBlockData(snow);
		server.callEvent(new BlockPhysicsEvent(ground));
		// Deleting the map entry makes this block read as air.
		server.blocks.remove(block);
		server.tick();
		server.tick();
		assertEquals(0, FallingSnow.plugin.checkedBlocks.size());
		var falling = server.fallingBlocks.get(0);
		assertEquals(5, ((Snow) falling.getBlockData()).getLayers());
		var drop = new org.bukkit.event.entity.EntityDropItemEvent(falling);
		server.callEvent(drop);
		assertEquals(false, drop.cancelled);
		ground.setBlockData(snow);
		server.callEvent(new EntityChangeBlockEvent(falling, ground));
		assertEquals(8, ((Snow) ground.getBlockData()).getLayers());
		assertEquals(2, ((Snow) block.getBlockData()).getLayers());
	}
}
