// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * A player clicks, at the air (no clicked block) or at a block; a handler may cancel it.
 */
public class PlayerInteractEvent extends PlayerEvent
{
	private final Action action;
	private final Block clickedBlock;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, Block clickedBlock)
	{
		super(player);
		this.action = action;
		this.clickedBlock = clickedBlock;
	}

	public Action getAction() { return action; }

	public Block getClickedBlock() { return clickedBlock; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
