/*
 * Drives the plugin's chat commands through Server.dispatchCommand, then checks the replies each
 * player collects in getMessages and the class and energy that ClassManager reports afterward.
 * Each test starts from a fresh server built by ServerTest.
 */
package me.torbefen.MG;

import static me.torbefen.MG.MGPlugin.ChatStart;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import me.torbefen.MG.Managers.ClassManager;

import org.bukkit.entity.Player;
import org.junit.Test;

public class CommandTest extends ServerTest
{
	@Test
	public void mgShowsTheHelpAndAClassesLines()
	{
		Player player = join("Steve");
		// dispatchCommand lowercases the command word before lookup, so "/MG" and "/mg" reach the
		// same command; the two calls together must yield eleven lines.
		server.dispatchCommand(player, "/MG");
		server.dispatchCommand(player, "/mg werewolf");
		assertEquals(11, player.getMessages().size());
		assertEquals(ChatStart + "Hello Steve", player.getMessages().get(0));
		assertEquals(ChatStart + "The lower class of a Lycan", player.getMessages().get(5));
	}

	@Test
	public void addEnergyAddsToYourselfOrAnother()
	{
		// Admin gets both AddEnergy permissions by name; joining without them is covered by the
		// permissions test below.
		Player admin = join("Admin", "MG.Admin.AddEnergy.You", "MG.Admin.AddEnergy.Others");
		Player other = join("Alex");
		server.dispatchCommand(admin, "/AddEnergy 40");
		server.dispatchCommand(admin, "/addenergy 25 Alex");
		assertEquals(40, (int) ClassManager.getPlayerEnergy(admin));
		assertEquals(25, (int) ClassManager.getPlayerEnergy(other));
		// The confirming lines go to the sender, while the target gets its own notice naming the
		// sender.
		assertEquals(Arrays.asList(ChatStart + "You've added: 40 energy to: yourself", ChatStart + "You've added: 25 energy to: Alex"), admin.getMessages());
		assertEquals(Arrays.asList(ChatStart + "Admin has added: 25 energy to you"), other.getMessages());
	}

	@Test
	public void setClassTurnsYourselfOrAnother()
	{
		// In Server.join, "op" makes Admin an operator rather than adding a permission called op.
		Player admin = join("Admin", "op");
		Player other = join("Alex", "MG.Class.CanTurn.Lesser.Lycan");
		server.dispatchCommand(admin, "/SetClass Fledgling");
		server.dispatchCommand(admin, "/SetClass Werewolf Alex");
		assertEquals("Fledgling", ClassManager.getPlayerClass(admin));
		assertEquals("Werewolf", ClassManager.getPlayerClass(other));
		assertEquals(Arrays.asList(ChatStart + "You are now a Fledgling"), admin.getMessages());
		assertEquals(Arrays.asList(ChatStart + "You are now a Werewolf"), other.getMessages());
	}

	@Test
	public void withoutThePermissionsNothingChanges()
	{
		// Steve holds only the SetClass-for-yourself permission, and each of the four commands
		// must leave energy at 0 and the class Human.
		Player player = join("Steve", "MG.Admin.SetClass.You");
		server.dispatchCommand(player, "/AddEnergy 40");
		server.dispatchCommand(player, "/SetClass Lycan Steve");
		server.dispatchCommand(player, "/SetClass Priest");
		server.dispatchCommand(player, "/SetClass Vampire");
		assertEquals(0, (int) ClassManager.getPlayerEnergy(player));
		assertEquals("Human", ClassManager.getPlayerClass(player));
		// Four commands give just two lines, and the second has no ChatStart prefix.
		assertEquals(Arrays.asList(ChatStart + "that is not a class", "You don't have the proper perms"), player.getMessages());
	}

	@Test
	public void checkPrintsClassTimeNightAdminPermsAndSunlight()
	{
		Player player = join("Steve", "op");
		// 20000 is past 18000, the NT value written to config.yml, so the check reports night, and
		// at night the sunlight check is false even under open sky.
		server.getWorld().setTime(20000);
		server.dispatchCommand(player, "/MG Check");
		assertEquals(Arrays.asList(ChatStart + "Your current class is: Human", ChatStart + "The current time is: 20000",
				ChatStart + "Is it night time: yes", ChatStart + "Do you have the admin perms: yes",
				ChatStart + "Are you in sunlight: false"), player.getMessages());
	}
}
