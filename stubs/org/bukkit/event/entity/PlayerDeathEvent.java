// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A player dies; getKiller() on them tells who killed them.
 */
public class PlayerDeathEvent extends Event
{
	private final Player player;

	public PlayerDeathEvent(Player player) { this.player = player; }

	public Player getEntity() { return player; }
}
