/*
 * Covers the Vampire and Fledgling classes: burning in sunlight, turning through an altar or
 * through death, the flight, teleport and drain abilities paid for with energy, fall resets and
 * damage taken. Tests build vampires through a helper and drive interact, move, death and damage
 * events through ServerTest. They then read back fire ticks, velocity, location, health, energy
 * and the player's last chat line.
 */
package me.torbefen.MG;

import static me.torbefen.MG.Managers.ClassManager.getPlayerClass;
import static me.torbefen.MG.Managers.ClassManager.getPlayerEnergy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import me.torbefen.MG.Managers.ClassManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class VampireTest extends ServerTest
{
	/**
	 * The full vampire permission is added after join and before setVampire; extra permissions,
	 * such as an ability or an exemption, are granted at join.
	 */
	private Player vampire(String name, String... permissions)
	{
		Player player = join(name, permissions);
		player.addPermission("MG.Class.CanTurn.Full.Vampire");
		ClassManager.setVampire(player);
		return player;
	}

	/**
	 * Whether the click was cancelled.
	 */
	private boolean click(Player player, Action action, Block block)
	{
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
		fire(event);
		return event.isCancelled();
	}

	private String lastMessage(Player player)
	{
		// Throws IndexOutOfBoundsException when the player has no messages.
		return player.getMessages().get(player.getMessages().size() - 1);
	}

	@Test
	public void aVampireBurnsOnAMoveInSunlightUnlessExempt()
	{
		Player vampire = vampire("Vlad");
		Player exempt = vampire("Exempt", "MG.Class.NoWeakness.Vampire.Sunlight");
		Player human = join("Steve");
		move(vampire);
		move(exempt);
		move(human);
		// At time 0 only the vampire without the exemption burns, for 100 ticks; the Human never
		// burns.
		assertEquals(100, vampire.getFireTicks());
		assertEquals(0, exempt.getFireTicks());
		assertEquals(0, human.getFireTicks());
		// Fire ticks are cleared first, so the night move must leave them at 0 rather than keep
		// the older value.
		vampire.setFireTicks(0);
		server.getWorld().setTime(18000);
		move(vampire);
		assertEquals(0, vampire.getFireTicks());
	}

	@Test
	public void theAltarTurnsAHumanWithAnEmptyHandIntoAFledgling()
	{
		World world = server.getWorld();
		Block altar = new Block(world, 5, 64, 5);
		// The altar is id 41 at 5 64 5 with id 11 below; clicking it with only these leaves the
		// player Human.
		world.setBlockTypeIdAt(5, 64, 5, 41);
		world.setBlockTypeIdAt(5, 63, 5, 11);
		Player player = join("Steve", "MG.Class.CanTurn.Lesser.Vampire");
		click(player, Action.RIGHT_CLICK_BLOCK, altar);
		assertEquals("Human", getPlayerClass(player));
		// Adding id 49 above still fails while the hand holds item 1; only the empty hand then
		// turns the player.
		world.setBlockTypeIdAt(5, 65, 5, 49);
		player.getInventory().setItem("hand", new ItemStack(1));
		click(player, Action.RIGHT_CLICK_BLOCK, altar);
		assertEquals("Human", getPlayerClass(player));
		player.getInventory().setItem("hand", new ItemStack(Material.AIR));
		click(player, Action.RIGHT_CLICK_BLOCK, altar);
		assertEquals("Fledgling", getPlayerClass(player));
		assertEquals(MGPlugin.ChatStart + "For more info do /MG fledgling", lastMessage(player));
	}

	@Test
	public void deathByAVampireTurnsTheVictimOneTimeInFive()
	{
		Player victim = join("Steve", "MG.Class.CanTurn.Lesser.Vampire");
		victim.setKiller(join("Alex"));
		// Fifty deaths with a Human killer never turn the victim.
		for (int i = 0; i < 50; i++) fire(new PlayerDeathEvent(victim));
		assertEquals("Human", getPlayerClass(victim));
		victim.setKiller(vampire("Vlad"));
		// The loop stops as soon as the victim is no longer Human, and the bound of 200 keeps it
		// finite; at a one-in-five chance, as the test name says, missing all 200 has probability
		// 0.8^200, about 4e-20.
		for (int i = 0; i < 200 && ClassManager.isHuman(victim); i++) fire(new PlayerDeathEvent(victim));
		assertEquals("Fledgling", getPlayerClass(victim));
	}

	@Test
	public void flightCostsEnergyAndAVampiresClicksAreCancelled()
	{
		Player vampire = vampire("Vlad", "MG.Class.Ability.NonPassive.Vampire.Full.Fly");
		vampire.getInventory().setItem("hand", new ItemStack(38));
		// Energy 100 is below the 125 that flight needs, so the click is cancelled, a notice is
		// sent and the vertical velocity stays 0.
		ClassManager.setEnergy(vampire, 100);
		assertTrue(click(vampire, Action.LEFT_CLICK_AIR, null));
		assertEquals("Not enough energy, you have: 100, and you need: 125.", lastMessage(vampire));
		assertEquals(0, vampire.getVelocity().getY(), 0);
		ClassManager.setEnergy(vampire, 130);
		// With 130 energy, flight gives a vertical velocity of 4 and costs 125, leaving 5.
		click(vampire, Action.LEFT_CLICK_AIR, null);
		assertEquals(4, vampire.getVelocity().getY(), 0);
		assertEquals(5, (int) getPlayerEnergy(vampire));
		// A vampire's right click at the air is cancelled too, while a Human's left click is not.
		assertTrue(click(vampire, Action.RIGHT_CLICK_AIR, null));
		assertFalse(click(join("Steve"), Action.LEFT_CLICK_AIR, null));
	}

	@Test
	public void aVampireSetsATeleportPointAndTeleportsThere()
	{
		Player vampire = vampire("Vlad", "MG.Class.Ability.NonPassive.Vampire.Teleport");
		Location point = vampire.getLocation();
		vampire.getInventory().setItem("hand", new ItemStack(38));
		// With item 38 in hand, a left click stores the current location as the teleport point.
		click(vampire, Action.LEFT_CLICK_AIR, null);
		assertEquals("Teleport location set", lastMessage(vampire));
		vampire.teleport(new Location(server.getWorld(), 50, 64, 50));
		vampire.getInventory().setItem("hand", new ItemStack(340));
		ClassManager.setEnergy(vampire, 750);
		// With item 340 and 750 energy, the click moves the vampire back and takes its energy from
		// 750 to 0.
		click(vampire, Action.LEFT_CLICK_AIR, null);
		// assertSame requires the very Location object stored at the earlier click, which works
		// because a Location never changes.
		assertSame(point, vampire.getLocation());
		assertEquals(0, (int) getPlayerEnergy(vampire));
		assertEquals("Whoosh", lastMessage(vampire));
	}

	@Test
	public void aVampiresFallOfThreeBlocksIsResetAndAHumansIsNot()
	{
		Player vampire = vampire("Vlad");
		Player human = join("Steve");
		vampire.setFallDistance(2.5f);
		// A fall distance of 2.5 is kept, while 3 is reset to 0 for the vampire only.
		move(vampire);
		assertEquals(2.5f, vampire.getFallDistance(), 0);
		vampire.setFallDistance(3);
		human.setFallDistance(3);
		move(vampire);
		move(human);
		assertEquals(0, vampire.getFallDistance(), 0);
		assertEquals(3, human.getFallDistance(), 0);
	}

	@Test
	public void woodAndLycansHurtAVampireMore()
	{
		Player vampire = vampire("Vlad");
		Player player = join("Steve");
		player.getInventory().setItem("hand", new ItemStack(Material.WOOD));
		// Holding a wooden item leaves the returned damage at 4, but health drops by 3 from 20 to
		// 17; hit never applies damage, so that change comes from the plugin's handler.
		assertEquals(4, hit(player, vampire, 4), 0);
		assertEquals(20 - 3, vampire.getHealth(), 0);
		// From health 2 the same hit leaves 0, not a negative value.
		vampire.setHealth(2);
		hit(player, vampire, 4);
		assertEquals(0, vampire.getHealth(), 0);
		Player werewolf = join("Lupin", "MG.Class.CanTurn.Lesser.Lycan");
		ClassManager.setLycanLess(werewolf);
		// A Werewolf's hit on a vampire gains 2, as in LycanTest's case of a vampire hitting a
		// werewolf.
		assertEquals(4 + 2, hit(werewolf, vampire, 4), 0);
	}

	@Test
	public void drainOnAMobOrAHumanCostsEnergyAndGivesHealthUpToTheMaximum()
	{
		Player vampire = vampire("Vlad", "MG.Class.Ability.NonPassive.Drain");
		vampire.getInventory().setItem("hand", new ItemStack(331));
		// 18.5 health plus what two drains give must stop at the maximum of 20.
		vampire.setHealth(18.5);
		ClassManager.setEnergy(vampire, 100);
		hit(vampire, new LivingEntity(EntityType.ZOMBIE), 2);
		// Draining a zombie and a Human costs 100 energy in total, leaving 0.
		hit(vampire, join("Steve"), 2);
		assertEquals(20, vampire.getHealth(), 0);
		assertEquals(0, (int) getPlayerEnergy(vampire));
		ClassManager.setEnergy(vampire, 50);
		// Draining another vampire costs nothing, so energy stays at 50.
		hit(vampire, vampire("Dracula"), 2);
		assertEquals(50, (int) getPlayerEnergy(vampire));
	}
}
