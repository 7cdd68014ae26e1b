// Bukkit stand-in.
package org.bukkit.event;

public abstract class Cancellable {
	private boolean cancelled;

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
