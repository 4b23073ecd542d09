/*
 * Covers the lycan classes: a full Lycan and the lesser Werewolf, whose form depends on night.
 * Helpers build players of each class, fill the four armour slots and hit until a class changes.
 * The tests then fire move and damage events through ServerTest and inspect inventory, potion
 * effects, fall distance and the damage returned. Night is reached by setting the world time to
 * 18000, the NT value written to config.yml and the first tick the tests treat as night.
 */
package me.torbefen.MG;

import static me.torbefen.MG.Managers.ClassManager.getPlayerClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;

import me.torbefen.MG.Managers.ClassManager;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class LycanTest extends ServerTest
{
	/**
	 * The CanTurn permission is granted at join, before setLycan is called.
	 */
	private Player lycan(String name)
	{
		Player player = join(name, "MG.Class.CanTurn.Full.Lycan");
		ClassManager.setLycan(player);
		return player;
	}

	/**
	 * Extra permissions are passed through to join; the lesser lycan permission is added after
	 * join but before setLycanLess.
	 */
	private Player werewolf(String name, String... permissions)
	{
		Player player = join(name, permissions);
		player.addPermission("MG.Class.CanTurn.Lesser.Lycan");
		ClassManager.setLycanLess(player);
		return player;
	}

	/**
	 * Fills the four armour slots by item id and leaves the hand slot alone.
	 */
	private void wearArmour(Player player)
	{
		player.getInventory().setItem("helmet", new ItemStack(306));
		player.getInventory().setItem("chestplate", new ItemStack(307));
		player.getInventory().setItem("leggings", new ItemStack(308));
		player.getInventory().setItem("boots", new ItemStack(309));
	}

	/**
	 * Every armour slot is empty, the four pieces are in the contents once, and the four effects are on.
	 */
	private void assertArmourShedAndEffectsGiven(Player player)
	{
		assertEquals("{hand=0, helmet=null, chestplate=null, leggings=null, boots=null}", player.getInventory().getSlots().toString());
		assertEquals("[309, 307, 308, 306]", player.getInventory().getContents().toString());
		// Collects the types of the active effects into a set, so comparing it with allOf requires
		// every PotionEffectType constant to be active, whatever the order or duplicates.
		EnumSet<PotionEffectType> types = EnumSet.noneOf(PotionEffectType.class);
		for (PotionEffect effect : player.getActivePotionEffects()) types.add(effect.getType());
		assertEquals(EnumSet.allOf(PotionEffectType.class), types);
	}

	/**
	 * Hits until the player has turned into the class, within a bound.
	 */
	private void hitUntilTurned(Entity damager, Entity victim, Player turning, String className)
	{
		// Stops as soon as the class matches, or after 500 hits, so a change that never happens
		// fails at the assertion instead of looping forever.
		for (int i = 0; i < 500 && !className.equals(getPlayerClass(turning)); i++) hit(damager, victim, 1);
		assertEquals(className, getPlayerClass(turning));
	}

	@Test
	public void atNightAWerewolfShedsItsArmourGainsEffectsAndLandsSafely()
	{
		Player werewolf = werewolf("Lupin");
		wearArmour(werewolf);
		// 2.5 is set before nightfall, and the night moves must still reset it to 0, as asserted
		// at the end.
		werewolf.setFallDistance(2.5f);
		move(werewolf);
		// At world time 0 a werewolf keeps its armour and gets no effects.
		assertEquals(306, werewolf.getInventory().getHelmet().getTypeId());
		assertTrue(werewolf.getActivePotionEffects().isEmpty());
		server.getWorld().setTime(18000);
		// Two moves are made at night before the armour and effects are checked.
		move(werewolf);
		move(werewolf);
		assertArmourShedAndEffectsGiven(werewolf);
		assertEquals(0, werewolf.getFallDistance(), 0);
	}

	@Test
	public void aLycanShedsItsArmourByDay()
	{
		// A full Lycan needs no night: two daytime moves shed its armour too.
		Player lycan = lycan("Remus");
		wearArmour(lycan);
		move(lycan);
		move(lycan);
		assertArmourShedAndEffectsGiven(lycan);
	}

	@Test
	public void damageRules()
	{
		Player werewolf = werewolf("Lupin");
		Player lycan = lycan("Remus");
		Player vampire = join("Vlad", "MG.Class.CanTurn.Full.Vampire");
		ClassManager.setVampire(vampire);
		Player player = join("Steve");
		Entity zombie = new LivingEntity(EntityType.ZOMBIE);
		// By day, a vampire hitting a werewolf adds 2 to the damage, so 4 becomes 6.
		assertEquals(4 + 2, hit(vampire, werewolf, 4), 0);
		player.getInventory().setItem("hand", new ItemStack(Material.IRON_INGOT));
		// An iron ingot in a player's hand multiplies damage to a werewolf by 1.5, so 4 becomes 6.
		assertEquals(4 * 1.5, hit(player, werewolf, 4), 0);
		player.getInventory().setItem("hand", new ItemStack(Material.AIR));
		// The hand is emptied first, and a bare-handed hit on a Lycan is cut to 0.75 times, so 4
		// becomes 3.
		assertEquals(4 * 0.75, hit(player, lycan, 4), 0);
		// A Lycan's own hits deal 1.75 times the damage, so 4 becomes 7.
		assertEquals(4 * 1.75, hit(lycan, zombie, 4), 0);
		// By day a werewolf's hit is unchanged.
		assertEquals(4, hit(werewolf, zombie, 4), 0);
		server.getWorld().setTime(18000);
		// At night the same werewolf hit becomes 4 * 1.5 = 6.
		assertEquals(4 * 1.5, hit(werewolf, zombie, 4), 0);
	}

	@Test
	public void wolvesLycansAndWerewolvesTurnPlayersAtNight()
	{
		Player player = join("Steve", "MG.Class.CanTurn.Lesser.Lycan", "MG.Class.CanTurn.Full.Lycan");
		LivingEntity wolf = new LivingEntity(EntityType.WOLF);
		// In fifty wolf hits by day, none turns the player.
		for (int i = 0; i < 50; i++) hit(wolf, player, 1);
		assertEquals("Human", getPlayerClass(player));
		server.getWorld().setTime(18000);
		hitUntilTurned(wolf, player, player, "Werewolf");
		Player other = join("Alex", "MG.Class.CanTurn.Lesser.Lycan");
		hitUntilTurned(lycan("Remus"), other, other, "Werewolf");
		// Here the hitter is the one checked: the Werewolf made above keeps hitting Bob until it
		// becomes a Lycan itself.
		hitUntilTurned(player, join("Bob"), player, "Lycan");
	}
}
