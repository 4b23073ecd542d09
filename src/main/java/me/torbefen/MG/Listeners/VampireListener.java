/*
 * Bukkit event handlers that give the Vampire and Fledgling classes their rules, reading and
 * changing the per-player class and energy kept in ClassManager's static maps. Move events burn
 * players in sunlight, stop fall build-up and add energy. Interact events turn Humans at a block
 * altar and run the fly and teleport abilities. Damage events add the wood and Lycan weaknesses,
 * the drain heal and energy from hits, and death events may turn a victim killed by a Vampire.
 * Ability item ids come from the plugin config through PlayerHandCheck.
 */
package me.torbefen.MG.Listeners;

import java.util.HashMap;

import me.torbefen.MG.MGPlugin;
import me.torbefen.MG.Managers.ClassManager;
import me.torbefen.MG.Managers.PlayerManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

/**
 * Extends ClassManager so its static class and energy helpers can be called unqualified;
 * constructing it also sets ClassManager's static plugin.
 */
public class VampireListener extends ClassManager implements Listener
{
	public VampireListener(
			MGPlugin plugin)
	{
		super(plugin);
	}

	/**
	 * Saved teleport point per player, written by a Vampire's left click with the VIPTS item and
	 * read by the VIPT teleport; each save replaces the player's last one.
	 */
	public static HashMap<Player, Location> TeleportLocation = new HashMap<Player, Location>();
	
	//Vampire Listeners
	///////////////////////////////////////////////////////////
	
	//Weak to sunlight
	@EventHandler
	public static void WeaknessToSun(PlayerMoveEvent event)
	{
		final Player player = event.getPlayer();
		if (player.hasPermission("MG.Class.NoWeakness.Vampire.Sunlight")) return;
		if ((!isVampire(player)) && !isVampireLess(player)) return;
		if (!PlayerManager.isPlayerInSunlight(player)) return;
		// Sets the burn to 100 ticks on every move event in sunlight, so it restarts each time
		// rather than adding up.
		player.setFireTicks(100);
	}
	
	//Altar style turn
	@EventHandler
	public static void TurnByAltar(PlayerInteractEvent event)
	{
		final Player player = event.getPlayer();
		if (!isHuman(player)) return;

		if (!(event.getAction() == Action.RIGHT_CLICK_BLOCK)) return;
		
		// The altar is a column of three blocks: the clicked one must have type id 41, the one
		// above 49, and the one below 10 or 11; any other shape returns before the hand check.
		Block AltarCenter = event.getClickedBlock();
		if(!(AltarCenter.getTypeId() == 41)) return;
		Block AltarTop = AltarCenter.getRelative(BlockFace.UP);
		Block AltarBottem = AltarCenter.getRelative(BlockFace.DOWN);
		if (!(AltarBottem.getTypeId() == 10 || AltarBottem.getTypeId() == 11)) return;
		if(!(AltarTop.getTypeId() == 49)) return;
		// The held stack must report type id 0, and setVampireLess then still checks the
		// lesser-turn permission.
		if (!PlayerManager.PlayerHandCheck(player, 0)) return;
		setVampireLess(player);
		plugin.SM(player, "You feel the power of the altar, and now you have the craving for blood");
		plugin.SM(player, "Your'e new class is fledgling");
		plugin.SM(player, "For more info do /MG fledgling");
	}
	
	//Dealth style turning
	@EventHandler
	public static void TurnByPlayer(PlayerDeathEvent event)
	{		
		if (!(event.getEntity() instanceof Player))return;
		final Player player = event.getEntity();
		final Player killer = player.getKiller();
		if(killer == null || !isVampire(killer)) return;
		// With 5, turnPlayer rolls 1 to 5 and turns only on 1, so a victim killed by a Vampire
		// becomes a Fledgling one time in five.
		turnPlayer(player, 5, "Fledgling");
	}
	
	//Active abilites
	@EventHandler
	public static void Abilities(PlayerInteractEvent event)
	{
		final Player player = event.getPlayer();
		// Vampires and Fledglings share the fly ability and lose normal clicks, since both left
		// and right clicks are cancelled whatever is held.
		if (isVampire(player) || isVampireLess(player))
		{
			if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK)
			{
				if (PlayerManager.PlayerHandCheck(player, plugin.getConfig().getInt("VIPF")))
				{
					if(player.hasPermission("MG.Class.Ability.NonPassive.Vampire.Full.Fly"))
					{
						// Each fly costs 125 energy and adds 4 to upward velocity while keeping
						// the horizontal speed.
						if (doAbility(player, 125))
						{
							player.setVelocity(new Vector(player.getVelocity().getX(), player.getVelocity().getY() + 4, player.getVelocity().getZ()));
						}
					}
				}
				event.setCancelled(true);
			}
			if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)
			{
				event.setCancelled(true);
			}
		}
		// Only full Vampires reach the teleport pair; Fledglings stop after the shared block
		// above.
		if (isVampire(player))
		{
			if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK)
			{
				// The save item is checked first, so if VIPTS and VIPT share an id the click only
				// saves a location.
				if (PlayerManager.PlayerHandCheck(player, plugin.getConfig().getInt("VIPTS")))
				{
					if(player.hasPermission("MG.Class.Ability.NonPassive.Vampire.Teleport"))
					{
						TeleportLocation.put(player, player.getLocation());
						player.sendMessage("Teleport location set");
					}
				}
				else if (PlayerManager.PlayerHandCheck(player, plugin.getConfig().getInt("VIPT")))
				{
					// With no saved point nothing happens and no energy is spent.
					if (TeleportLocation.get(player) != null)
					{
						if (doAbility(player, 750))
						{
							player.teleport(TeleportLocation.get(player));
							player.sendMessage("Whoosh");
						}
					}
				}
			}
		}
	}
	
	//Passive Abilities
	@EventHandler
	public static void PassiveAbilities(PlayerMoveEvent event)
	{
		final Player player = event.getPlayer();
		if ((!isVampire(player)) && !isVampireLess(player)) return;
		// Resetting once the fall distance reaches 3 keeps it from building up to a damaging fall.
		if (player.getFallDistance() >= 3)
			{
				player.setFallDistance(0);
			}
	}
	
	//Weak to wood
	@EventHandler
	public static void WeaknessToWood(EntityDamageByEntityEvent event)
	{
		if (!(event.getEntity() instanceof Player)) return;
		final Player player = (Player) event.getEntity();
		// Fledglings take the extra wood damage too, unless they hold the wood-immunity
		// permission.
		if ((!isVampire(player)) && !isVampireLess(player)) return;
		if (player.hasPermission("MG.Class.NoWeakness.Vampire.Wood")) return;
		// Only hits from players count; any other damager skips the extra loss.
		if (event.getDamager() instanceof Player)
		{
			Player damager = (Player) event.getDamager();
			if (damager.getItemInHand() != null && damager.getItemInHand().getType() == Material.WOOD)
			{
				// Lowers health by a further 0.75 times the damage, on top of the normal hit. For
				// example, 4 damage gives health + (4 - 7), so an extra 3 is lost, down to 0.
				player.setHealth(Math.max(0, player.getHealth() + (event.getDamage() - event.getDamage() * 1.75)));
			}
		}
	}
	
	//Weak to lycan
	@EventHandler
	public static void WeaknessToLycan(EntityDamageByEntityEvent event)
	{
		if ((!(event.getEntity() instanceof Player)) || !(event.getDamager() instanceof Player)) return;
		final Player player = (Player) event.getEntity();
		final Player attacker = (Player) event.getDamager();
		// Either kind of vampire hit by a Lycan or Werewolf takes 2 more damage, so 5 becomes 7.
		if ((isVampire(player) || isVampireLess(player)) && (isLycan(attacker) || isLycanLess(attacker)))
		{
			event.setDamage(event.getDamage()+2);
		}
	}

	//Drain ability
	@EventHandler
	public static void DrainAbility(EntityDamageByEntityEvent event)
	{
		if (!(event.getDamager() instanceof Player)) return;
		final Player damager = (Player) event.getDamager();
		// Player targets who are Vampires or Fledglings can't be drained; non-player entities can.
		if (event.getEntity() instanceof Player)
		{
			final Player player = (Player) event.getEntity();
			if (isVampire(player) || isVampireLess(player)) return;
		}
		if (!isVampire(damager)) return;
		if (!damager.hasPermission("MG.Class.Ability.NonPassive.Drain")) return;
		if (!PlayerManager.PlayerHandCheck(damager, plugin.getConfig().getInt("VIPD"))) return;
		// Each drain hit costs 50 energy and gives back 1 health, up to the maximum.
		if (doAbility(damager, 50))
		{
			damager.setHealth(Math.min(damager.getMaxHealth(), damager.getHealth() + 1));
		}
	}
	
	//Gain energy
	@EventHandler
	public static void GainEnergy1(PlayerMoveEvent event)
	{
		final Player player = event.getPlayer();
		if(!isVampire(player)) return;
		// Every move event of a full Vampire adds 50 energy, so walking refills it; Fledglings
		// gain only from hits.
		addEnergy(player, 50);
	}
	@EventHandler
	public static void GainEnergy2(EntityDamageByEntityEvent event)
	{
		if (!(event.getDamager() instanceof Player)) return;
		Player player = (Player) event.getDamager();
		if ((!isVampire(player)) && !isVampireLess(player)) return;
		// A Vampire or Fledgling who hits with something other than the drain item gains 150
		// energy.
		if (!PlayerManager.PlayerHandCheck(player, plugin.getConfig().getInt("VIPD")))
		{
			addEnergy(player, 150);
		}
	}

	//End of Vampire lisenters
	///////////////////////////////////////////////////////////

}
