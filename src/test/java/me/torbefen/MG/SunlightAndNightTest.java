package me.torbefen.MG;

import static org.junit.Assert.assertEquals;

import me.torbefen.MG.Managers.ClassManager;

import org.bukkit.entity.Player;
import org.junit.Test;

public class SunlightAndNightTest extends ServerTest
{
	@Test
	public void aWerewolfIsInDayModeUntilTheNightSetting()
	{
		Player player = join("Steve", "op");
		ClassManager.setLycanLess(player);
		server.getWorld().setTime(17999);
		move(player);
		assertEquals("Werewolf-Day-Mode", ClassManager.getPlayerClass(player));
		server.getWorld().setTime(18000);
		move(player);
		assertEquals("Werewolf", ClassManager.getPlayerClass(player));
	}
}
