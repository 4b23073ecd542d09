// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * A player moves.
 */
public class PlayerMoveEvent extends PlayerEvent
{
	public PlayerMoveEvent(Player player) { super(player); }
}
