/*
 * Hands each joining player to ClassManager.newPlayer. On every move it sets energy to 999999999
 * for holders of MG.Admin.InfiniteEnergy, so their energy is refilled whenever they move.
 */
package me.torbefen.MG.Listeners;

import me.torbefen.MG.MGPlugin;
import me.torbefen.MG.Managers.ClassManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerListener extends ClassManager implements Listener {

	public PlayerListener(MGPlugin plugin) {
		super(plugin);
	}
	
	@EventHandler
	public static void newPlayer(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		ClassManager.newPlayer(player);
	}
	
	@EventHandler
	public static void infiniteEnergy(PlayerMoveEvent event)
	{
		// Set rather than added, so the value never climbs past 999999999 from repeated moves.
		if (event.getPlayer().hasPermission("MG.Admin.InfiniteEnergy")) ClassManager.setEnergy(event.getPlayer(), 999999999);
	}

}
