/*
 * Holds the plugin through ClassManager and registers as a listener, but declares no event
 * handlers.
 */
package me.torbefen.MG.Listeners;

import me.torbefen.MG.MGPlugin;
import me.torbefen.MG.Managers.ClassManager;

import org.bukkit.event.Listener;

public class HumanListener extends ClassManager implements Listener {
	public HumanListener(MGPlugin plugin) {
		super(plugin);
	}
}
