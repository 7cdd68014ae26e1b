/*
 * Makes snow layers fall like gravity blocks and stack when they land. Physics and piston events
 * check each affected block and the one above it. If a snow block there has become air with air
 * below it two ticks later, a falling block is spawned with its saved data. When falling snow
 * lands on or drops at a snow block, the event is cancelled and the layers are merged there.
 */
package com.seldafen.fallingsnow;

import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Snow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDropItemEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class FallingSnow extends JavaPlugin implements Listener {

	public static FallingSnow plugin;

	/**
	 * Holds blocks already checked in the current tick. The timer in onEnable clears it, so
	 * several events on one block in a tick schedule a single check.
	 */
	public Set<Block> checkedBlocks = new HashSet<>();

	@Override
	public void onEnable() {
		plugin = this;
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[FallingSnow] FallingSnow has been enabled.");
		// Runs every tick with no delay, so each tick starts with an empty set.
		getServer().getScheduler().runTaskTimer(this, () -> checkedBlocks.clear(), 0, 1);
	}

	@EventHandler
	public void onPhysics(BlockPhysicsEvent event) {
		Block block = event.getBlock();
		checkSnowLayer(block);
		checkSnowLayer(block.getRelative(BlockFace.UP));
	}

	@EventHandler
	public void onPistonExtend(BlockPistonExtendEvent event) {
		for (Block block : event.getBlocks()) {
			checkSnowLayer(block);
			checkSnowLayer(block.getRelative(BlockFace.UP));
		}
	}

	@EventHandler
	public void onPistonRetract(BlockPistonRetractEvent event) {
		for (Block block : event.getBlocks()) {
			checkSnowLayer(block);
			checkSnowLayer(block.getRelative(BlockFace.UP));
		}
	}

	public void checkSnowLayer(Block block) {
		if (!checkedBlocks.contains(block) && block.getType().equals(Material.SNOW)) {
			// The data is captured now because by the time the task runs the block is expected to
			// be air.
			BlockData data = block.getBlockData().clone();
			Bukkit.getScheduler().runTaskLater(this, () -> {
				// Falls only if the snow is gone and nothing supports the spot below.
				if (block.getType().equals(Material.AIR) && block.getRelative(BlockFace.DOWN).getType().equals(Material.AIR)) {
					block.getWorld().spawnFallingBlock(block.getLocation().add(0.5, 0, 0.5), data);
				}
			}, 2L);
		}
		// Added even for non-snow blocks, so a block seen first as non-snow is not checked again
		// that tick.
		checkedBlocks.add(block);
	}

	public void handleSnowLayer(FallingBlock fallingBlock, Block original, Cancellable event) {
		BlockData blockData = fallingBlock.getBlockData();
		if (blockData.getMaterial().equals(Material.SNOW)) {
			Snow snow = (Snow) blockData;
			if (original.getType().equals(Material.SNOW)) {
				// Cancelling stops the falling block from placing or dropping itself; the merge
				// below replaces that.
				event.setCancelled(true);
				Snow originalSnow = (Snow) original.getBlockData();
				int rawLayers = originalSnow.getLayers() + snow.getLayers();
				// For example, 5 existing layers plus 6 falling give rawLayers 11; the block is
				// set to 8 and 3 go to the block above, but only if it is air.
				int layers = Math.min(rawLayers, 8);
				originalSnow.setLayers(layers);
				original.setBlockData(originalSnow);
				if (rawLayers > layers) {
					Block up = original.getRelative(BlockFace.UP);
					if (up.getType().equals(Material.AIR)) {
						up.setType(Material.SNOW);
						Snow upSnow = (Snow) up.getBlockData();
						upSnow.setLayers(rawLayers - layers);
						up.setBlockData(upSnow);
					}
				}
			}
		}
	}

	@EventHandler
	public void onFallingBlockLanding(EntityChangeBlockEvent event) {
		if (event.getEntityType().equals(EntityType.FALLING_BLOCK)) {
			handleSnowLayer((FallingBlock) event.getEntity(), event.getBlock(), event);
		}
	}

	@EventHandler
	public void onFallingBlockPop(EntityDropItemEvent event) {
		if (event.getEntityType().equals(EntityType.FALLING_BLOCK)) {
			Entity entity = event.getEntity();
			// The drop event gives no target block, so the block at the entity's position is used.
			handleSnowLayer((FallingBlock) entity, entity.getLocation().getBlock(), event);
		}
	}

}
