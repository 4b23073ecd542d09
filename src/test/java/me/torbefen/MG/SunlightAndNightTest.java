/*
 * Checks how PlayerManager.isPlayerInSunlight and a Werewolf's switch between day and night depend
 * on the world time, on blocks above and at the player's position, on the helmet slot and on the
 * world's environment. Players join at 0 64 0 in a world whose blocks default to air.
 */
package me.torbefen.MG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import me.torbefen.MG.Managers.ClassManager;
import me.torbefen.MG.Managers.PlayerManager;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class SunlightAndNightTest extends ServerTest
{
	@Test
	public void aWerewolfIsInDayModeUntilTheNightSetting()
	{
		Player player = join("Steve", "op");
		ClassManager.setLycanLess(player);
		// 17999 is one tick before the 18000 night setting; each class check follows a move.
		server.getWorld().setTime(17999);
		move(player);
		assertEquals("Werewolf-Day-Mode", ClassManager.getPlayerClass(player));
		server.getWorld().setTime(18000);
		move(player);
		assertEquals("Werewolf", ClassManager.getPlayerClass(player));
	}

	/**
	 * The timeout fails the test instead of letting a stuck sunlight check hang the run.
	 */
	@Test(timeout = 5000)
	public void openSkyLetsSunlightThroughAndFourLeavesOrABlockDoNot()
	{
		Player player = join("Steve");
		World world = server.getWorld();
		server.dispatchCommand(player, "/MG Check");
		// The fifth Check line is the sunlight line, true here with nothing overhead at time 0.
		assertEquals(MGPlugin.ChatStart + "Are you in sunlight: true", player.getMessages().get(4));
		// Three blocks of id 18 at heights 66 to 68 above the player still let sunlight through,
		// but a fourth at 69 blocks it.
		for (int y = 66; y < 69; y++) world.setBlockTypeIdAt(0, y, 0, 18);
		assertTrue(PlayerManager.isPlayerInSunlight(player));
		world.setBlockTypeIdAt(0, 69, 0, 18);
		assertFalse(PlayerManager.isPlayerInSunlight(player));
		// Writing id 20 over heights 66 to 69 replaces those blocks, and sunlight returns.
		for (int y = 66; y < 70; y++) world.setBlockTypeIdAt(0, y, 0, 20);
		assertTrue(PlayerManager.isPlayerInSunlight(player));
		// A single block of id 1 at height 200, under the world's maximum of 256, is enough to
		// block it.
		world.setBlockTypeIdAt(0, 200, 0, 1);
		assertFalse(PlayerManager.isPlayerInSunlight(player));
	}

	@Test
	public void helmetWaterNetherAndNightKeepTheSunOff()
	{
		Player player = join("Steve");
		player.getInventory().setItem("helmet", new ItemStack(306));
		assertFalse(PlayerManager.isPlayerInSunlight(player));
		player.getInventory().setItem("helmet", new ItemStack(0));
		// The helmet slot is emptied first, so only the block of id 9 at the player's own position
		// is tested.
		server.getWorld().setBlockTypeIdAt(0, 64, 0, 9);
		assertFalse(PlayerManager.isPlayerInSunlight(player));
		// A separate world with the NETHER environment, at the same coordinates.
		player.teleport(new Location(new World("nether", World.Environment.NETHER), 0, 64, 0));
		assertFalse(PlayerManager.isPlayerInSunlight(player));
		// Back in the main world at 5 64 5, away from the blocks at 0 64 0 and 0 200 0.
		player.teleport(new Location(server.getWorld(), 5, 64, 5));
		assertTrue(PlayerManager.isPlayerInSunlight(player));
		server.getWorld().setTime(18000);
		assertFalse(PlayerManager.isPlayerInSunlight(player));
	}
}
