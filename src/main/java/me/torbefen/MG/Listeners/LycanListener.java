/*
 * Applies the Lycan and Werewolf rules through static event handlers. Damage events change damage,
 * grant energy and may turn players. Move events grant energy, give night effects, handle worn
 * armor and switch the day label. Class checks come from ClassManager's isLycan and isLycanLess,
 * night checks from WorldManager.isNight, and energy changes go through ClassManager.addEnergy.
 * DayModeWerewolves writes the shared ClassManager.PlayerClass map directly. Several handlers take
 * the same EntityDamageByEntityEvent with no priority set, so this code does not fix the order in
 * which the +2 and the multipliers apply.
 */
package me.torbefen.MG.Listeners;

import me.torbefen.MG.MGPlugin;
import me.torbefen.MG.Managers.ClassManager;
import me.torbefen.MG.Managers.WorldManager;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LycanListener extends ClassManager implements Listener {
	public LycanListener(MGPlugin plugin) {
		super(plugin);
	}
	//Weakness To Vampire
	@EventHandler
	public static void WeaknessToVampire(EntityDamageByEntityEvent event)
	{
		// Both sides must be players, so a hit whose damager is a mob or projectile entity is
		// ignored here.
		if ((event.getEntity() instanceof Player) && (event.getDamager() instanceof Player))
		{
			Player damagee = (Player) event.getEntity();
			Player damager = (Player) event.getDamager();
			if ((isLycan(damagee) || isLycanLess(damagee)) && (isVampire(damager) || isVampireLess(damager)))
			{
				// A flat bonus from either vampire form against either Lycan form, so a hit of 6
				// becomes 8.
				event.setDamage(event.getDamage() + 2);
			}
		}
	}
	//Weakness to silver
	@EventHandler
	public static void WeaknessToSilver(EntityDamageByEntityEvent event)
	{
		if ((event.getEntity() instanceof Player) && (event.getDamager() instanceof Player))
		{
			Player damagee = (Player) event.getEntity();
			Player damager = (Player) event.getDamager();
			if ((isLycan(damagee) || isLycanLess(damagee)))
			{
				// Only the damager's held item counts; with iron ingots in hand a hit of 4 becomes
				// 6.0.
				if (damager.getItemInHand() != null && damager.getItemInHand().getType() == Material.IRON_INGOT)
				{
					event.setDamage(event.getDamage() * 1.5);
				}
			}
		}
	}
	@EventHandler
	public static void DayModeWerewolves(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		// Runs on every move, so the label is rewritten each time the player moves in daylight.
		if (WorldManager.isNight(player) == false)
		{
			if (isLycanLess(player))
			{
				ClassManager.PlayerClass.put(player, "Werewolf-Day-Mode");
			}
		}
		else
		{
			// Only an exact "Werewolf-Day-Mode" entry is changed back to "Werewolf" once it is
			// night.
			if (ClassManager.PlayerClass.get(player).equals("Werewolf-Day-Mode"))
			{
				ClassManager.PlayerClass.put(player, "Werewolf");
			}
		}
	}
	//Give some energy
	@EventHandler
	public static void GainEnergy1(EntityDamageByEntityEvent event)
	{
		if (event.getDamager() instanceof Player)
		{
			Player player = (Player) event.getDamager();
			if (isLycan(player) || isLycanLess(player))
			{
				if (event.getEntity() instanceof Player)
				{
					// Energy is granted per damage event, so three hits on a mob give 75 and one
					// hit on a player gives 50.
					ClassManager.addEnergy(player, 50);
				}
				else
				{
					ClassManager.addEnergy(player, 25);
				}
			}
		}
	}
	//Give more energy
	@EventHandler
	public static void GainEnergy2(PlayerMoveEvent event)
	{
		// A Lycan or Werewolf gains energy on every move event: 15 when sprinting, 10 when
		// sneaking, 5 otherwise.
		Player player = event.getPlayer();
		if (!isLycan(player) && !isLycanLess(player)) return;
		if (player.isSprinting())
		{
			ClassManager.addEnergy(player, 15);
		}
		else
		{
			if (player.isSneaking())
			{
				ClassManager.addEnergy(player, 10);
			}
			else
			{
				ClassManager.addEnergy(player, 5);
			}
		}
	}
	//Night Only Stuff 1
	@EventHandler
	public static void NightThings1(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		// The isLycanLess form gets this block only at night, while the isLycan branch below has
		// no night check and applies at any time.
		if (isLycanLess(player))
		{
			if (WorldManager.isNight(player))
			{
				// Each non-empty armor piece is copied into the inventory with addItem, and then
				// remove is called with the worn stack.
				if (player.getInventory().getBoots() != null && player.getInventory().getBoots().getType() != Material.AIR)
				{
					player.getInventory().addItem(new ItemStack(player.getInventory().getBoots()));
					player.getInventory().remove(player.getInventory().getBoots());
				}
				if (player.getInventory().getChestplate() != null && player.getInventory().getChestplate().getType() != Material.AIR)
				{
					player.getInventory().addItem(new ItemStack(player.getInventory().getChestplate()));
					player.getInventory().remove(player.getInventory().getChestplate());
				}
				if (player.getInventory().getLeggings() != null && player.getInventory().getLeggings().getType() != Material.AIR)
				{
					player.getInventory().addItem(new ItemStack(player.getInventory().getLeggings()));
					player.getInventory().remove(player.getInventory().getLeggings());
				}
				if (player.getInventory().getHelmet() != null && player.getInventory().getHelmet().getType() != Material.AIR)
				{
					player.getInventory().addItem(new ItemStack(player.getInventory().getHelmet()));
					player.getInventory().remove(player.getInventory().getHelmet());
				}
				// Each effect lasts 60 ticks, three seconds at 20 ticks per second, and is
				// reapplied on each move, so it stays while the player keeps moving; amplifier 5
				// is level VI.
				player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 60, 5));
				player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 60, 1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 2));
				player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 60, 2));
				// Resetting fall distance once it passes 2 blocks means the landing deals no fall
				// damage, provided a move event fires before touching the ground.
				if (player.getFallDistance() > 2)
				{
					player.setFallDistance(0);
				}
			}
		}
		else
		{
			if (isLycan(player))
			{
				if (player.getInventory().getBoots() != null && player.getInventory().getBoots().getType() != Material.AIR)
				{
					player.getInventory().addItem(new ItemStack(player.getInventory().getBoots()));
					player.getInventory().remove(player.getInventory().getBoots());
				}
				if (player.getInventory().getChestplate() != null && player.getInventory().getChestplate().getType() != Material.AIR)
				{
					player.getInventory().addItem(new ItemStack(player.getInventory().getChestplate()));
					player.getInventory().remove(player.getInventory().getChestplate());
				}
				if (player.getInventory().getLeggings() != null && player.getInventory().getLeggings().getType() != Material.AIR)
				{
					player.getInventory().addItem(new ItemStack(player.getInventory().getLeggings()));
					player.getInventory().remove(player.getInventory().getLeggings());
				}
				if (player.getInventory().getHelmet() != null && player.getInventory().getHelmet().getType() != Material.AIR)
				{
					player.getInventory().addItem(new ItemStack(player.getInventory().getHelmet()));
					player.getInventory().remove(player.getInventory().getHelmet());
				}
				player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 60, 5));
				player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 60, 1));
				player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 2));
				// Jump uses amplifier 1 here, against 2 for the isLycanLess form.
				player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 60, 1));
				if (player.getFallDistance() > 2)
				{
					player.setFallDistance(0);
				}
			}
		}
	}
	//Night Only Stuff 2
	@EventHandler
	public static void NightThings2(EntityDamageByEntityEvent event)
	{
		if (event.getDamager() instanceof Player)
		{
			Player damager = (Player) event.getDamager();
			// Lycan hits are scaled at any time, so 4 becomes 7.0; the lesser form gets 1.5 only
			// at night.
			if (isLycan(damager))
			{
				event.setDamage(event.getDamage() * 1.75);
			}
			else if (isLycanLess(damager))
			{
				if (WorldManager.isNight(damager))
				{
					event.setDamage(event.getDamage() * 1.5);
				}
			}
			else if (event.getEntity() instanceof Player)
			{
				Player damagee = (Player) event.getEntity();
				if (isLycan(damagee))
				{
					event.setDamage(event.getDamage() * .75);
				}
				else if (isLycanLess(damagee))
				{
					// This night test checks the damager's world, not the damagee's.
					if (WorldManager.isNight(damager))
					{
						event.setDamage(event.getDamage() * .85);
					}
				}
			}
		}
	}
	@EventHandler
	public static void TurnByWolfOrPlayer(EntityDamageByEntityEvent event)
	{
		if ((event.getDamager() instanceof Player) && (event.getEntity() instanceof Player))
		{
			Player damager = (Player) event.getDamager();
			Player damagee = (Player) event.getEntity();
			// For the isLycan branch only the victim goes to turnPlayer. For the lesser form, both
			// players are passed at night: the damager with 9 toward "Lycan" and the victim with
			// 20 toward "Werewolf".
			if (isLycan(damager))
			{
				if (WorldManager.isNight(damagee))
				{
					turnPlayer(damagee, 8, "Werewolf");
				}
			}
			else if (isLycanLess(damager))
			{
				if (WorldManager.isNight(damagee))
				{
					turnPlayer(damager, 9, "Lycan");
					turnPlayer(damagee, 20, "Werewolf");
				}
			}
		}
		else if ((event.getDamager() instanceof LivingEntity) && (event.getDamager().getType() == EntityType.WOLF) && (event.getEntity() instanceof Player))
		{
			Player damagee = (Player) event.getEntity();
			if (WorldManager.isNight(damagee))
			{
				turnPlayer(damagee, 10, "Werewolf");
			}
		}
	}
}
