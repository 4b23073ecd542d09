/*
 * Decides night for a player's world by comparing its time with the NT config value, via the
 * plugin the constructor stores statically.
 */
package me.torbefen.MG.Managers;

import me.torbefen.MG.MGPlugin;

import org.bukkit.entity.Player;

public class WorldManager
{
	public static MGPlugin plugin;
	
	public WorldManager(MGPlugin plugin)
	{
		WorldManager.plugin = plugin;
	}
	
	public static boolean isNight(Player player)
	{
		// Night is any time at or past NT: with NT at 13000, time 14000 is night and 500 is day.
		if (getTime(player) >= plugin.getConfig().getLong("NT")) return true;
		return false;
	}
	
	public static Long getTime(Player player)
	{
		return player.getWorld().getTime();
	}
}
