/*
 * Player and block checks used by the class listeners: what the hand or head holds, what block the
 * player stands in, and whether sunlight reaches them. isPlayerInSunlight combines helmet, block,
 * Nether, cover and night tests, reading item ids and the leaf weight from the config of the
 * static plugin the constructor sets.
 */
package me.torbefen.MG.Managers;

import me.torbefen.MG.MGPlugin;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerManager
{
	public static MGPlugin plugin;
	
	public PlayerManager(MGPlugin plugin)
	{
		// Sets this class's own field, which the sunlight checks read.
		PlayerManager.plugin = plugin;
	}
	
	public static ItemStack PlayerHand(Player player)
	{
		return player.getInventory().getItemInHand();
	}
	
	public static boolean isAdmin(Player player)
	{
		if(player.hasPermission("AM.Admin")) return true;
		return false;
	}
	
	/**
	 * Compares the held stack's numeric type id with the given id; a null stack gives false.
	 */
	public static boolean PlayerHandCheck(Player player, Integer itemTypeId)
	{
		ItemStack hand = PlayerHand(player);
		if(hand != null && hand.getTypeId() == itemTypeId) return true;
		return false;
	}
	
	public static boolean PlayerHasHelmet(Player player, Integer itemTypeId)
	{
		ItemStack helmet = player.getInventory().getHelmet();
		if(helmet != null && helmet.getTypeId() == itemTypeId) return true;
		return false;
	}
	
	public static boolean isPlayerInBlock(Player player, Integer blockTypeId)
	{
		if (player.getLocation().getBlock().getTypeId() == blockTypeId) return true;
		return false;
	}
	
	public static boolean isPlayerInNether(Player player)
	{
		if (player.getWorld().getEnvironment() == World.Environment.NETHER) return true;
		return false;
	}
	
	/**
	 * Walks upward from the block above the feet to the world top, adding 1.0 for most blocks, 0
	 * for type ids 20 and 0, and leafOpacity for type id 18; covered once the sum reaches 1.0.
	 * With VSBLN at 4, four type-18 blocks overhead reach 1.0, while one other solid block is
	 * enough alone.
	 */
	public static boolean isPlayerUnderNonOpacityBlock(Player player)
	{
		// At the top layer there is nothing above, so the player counts as uncovered.
		if ((player.getLocation().getY() >= (player.getWorld().getMaxHeight() - 1))) return false;
		double h = (player.getLocation().getY() + 1);
		double opacity = 0;
		double leafOpacity = 1.0 / plugin.getConfig().getInt("VSBLN");
		double airOpacity = 0;
		double blockOpacityTotal = 0;
		Block b = player.getLocation().getBlock();
		while (h <= player.getWorld().getMaxHeight())
		{
			b = b.getRelative(BlockFace.UP);
			h++;
			if (b.getTypeId() == 18)
			{
				opacity = leafOpacity;
			}
			else if (b.getTypeId() == 20 || b.getTypeId() == 0)
			{
				opacity = airOpacity;
			}
			else
			{
				opacity = 1.0;
			}
			blockOpacityTotal += opacity;
			if (blockOpacityTotal >= 1.0)
			{
				return true;
			}
		}
		return false;
	}
	
	public static boolean isPlayerInSunlight(Player player)
	{
		// Cheaper checks run before the upward scan; any one of them means no sunlight.
		if (PlayerHasHelmet(player, plugin.getConfig().getInt("VSBH"))) return false;
		if (isPlayerInBlock(player, 8)) return false;
		if (isPlayerInBlock(player, 9)) return false;
		if (isPlayerInNether(player)) return false;
		if (isPlayerUnderNonOpacityBlock(player)) return false;
		if (WorldManager.isNight(player)) return false;
		return true;
	}
}
