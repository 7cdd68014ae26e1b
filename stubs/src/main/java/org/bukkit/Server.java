// Minecraft server stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final Map<Block, BlockData> blocks = new HashMap<>();

	public final List<FallingBlock> fallingBlocks = new ArrayList<>();

	private final List<Listener> listeners = new ArrayList<>();

	private final Map<Runnable, Long> tasks = new HashMap<>();

	private long tick;

	public static void main(String[] args) throws Exception {
		Bukkit.server = new Server();
		Properties description = new Properties();
		description.load(Server.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance()).onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getConsoleSender() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (var method : listener.getClass().getMethods()) {
				// Every public method whose only parameter is exactly the event's class is
				// invoked, annotated or not; Bukkit calls only @EventHandler methods.
				if (List.of(method.getParameterTypes()).equals(List.of(event.getClass()))) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		runTaskLater(plugin, () -> {
			task.run();
			runTaskTimer(plugin, task, period, period);
		}, delay);
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		// Tasks are keyed by Runnable, so scheduling one again replaces its earlier run, unlike
		// Bukkit.
		tasks.put(task, tick + delay);
	}

	public void tick() {
		tick++;
		new HashMap<>(tasks).forEach((task, due) -> {
			if (due <= tick) {
				tasks.remove(task);
				task.run();
			}
		});
	}

	public void spawnFallingBlock(Location location, BlockData data) {
		fallingBlocks.add(new FallingBlock(location, data));
	}
}
