// Bukkit stand-in.
package org.bukkit.event;

/**
 * A class with a public field and no isCancelled; Bukkit's Cancellable is an interface.
 */
public abstract class Cancellable {
	public boolean cancelled;

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
