/*
 * Checks the energy that ClassManager keeps for each player: move events raise it by class and
 * gait, hits raise it for a lycan or vampire attacker, and an infinite-energy admin is refilled on
 * a move.
 */
package me.torbefen.MG;

import static me.torbefen.MG.Managers.ClassManager.getPlayerEnergy;
import static org.junit.Assert.assertEquals;

import me.torbefen.MG.Managers.ClassManager;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class EnergyTest extends ServerTest
{
	@Test
	public void aMoveGainsALycanEnergyByGaitAndAVampireMore()
	{
		Player player = join("Lupin", "MG.Class.CanTurn.Full.Lycan");
		ClassManager.setLycan(player);
		move(player);
		player.setSprinting(true);
		move(player);
		player.setSprinting(false);
		player.setSneaking(true);
		move(player);
		// Walking, sprinting and sneaking moves add 5, 15 and 10; sprinting is switched off before
		// sneaking, so each move has one gait.
		assertEquals(5 + 15 + 10, (int) getPlayerEnergy(player));
		Player vampire = join("Vlad", "MG.Class.CanTurn.Full.Vampire");
		ClassManager.setVampire(vampire);
		move(vampire);
		assertEquals(50, (int) getPlayerEnergy(vampire));
	}

	@Test
	public void aHitGainsALycanOrAVampireEnergyUnlessItIsWithTheDrainItem()
	{
		Player lycan = join("Lupin", "MG.Class.CanTurn.Full.Lycan");
		ClassManager.setLycan(lycan);
		Player vampire = join("Vlad", "MG.Class.CanTurn.Full.Vampire");
		ClassManager.setVampire(vampire);
		Player player = join("Steve");
		hit(lycan, player, 1);
		hit(lycan, new LivingEntity(EntityType.ZOMBIE), 1);
		// Hitting a player and then a zombie gives 75 in total; the test does not check which hit
		// gives which share.
		assertEquals(50 + 25, (int) getPlayerEnergy(lycan));
		hit(vampire, player, 1);
		vampire.getInventory().setItem("hand", new ItemStack(331));
		hit(vampire, player, 1);
		// The two vampire hits, first bare-handed and then holding item 331, total 150.
		assertEquals(150, (int) getPlayerEnergy(vampire));
		hit(player, lycan, 1);
		// A Human attacker gains nothing from hitting a lycan.
		assertEquals(0, (int) getPlayerEnergy(player));
	}

	@Test
	public void infiniteEnergyRefillsOnAMove()
	{
		Player admin = join("Admin", "MG.Admin.InfiniteEnergy");
		move(admin);
		// One move is enough to set the admin's energy to 999999999, with no class set first.
		assertEquals(999999999, (int) getPlayerEnergy(admin));
	}
}
