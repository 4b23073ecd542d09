/*
 * Checks what onEnable leaves behind and the state a newly joined player starts in.
 */
package me.torbefen.MG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import me.torbefen.MG.Managers.ClassManager;

import org.bukkit.entity.Player;
import org.junit.Test;

public class MGPluginTest extends ServerTest
{
	@Test
	public void enableWritesConfigAndAJoiningPlayerIsHumanWithNoEnergy() throws Exception
	{
		// loadPlugins gives the plugin the data folder plugins/<name>/ under the temporary root,
		// so this path holds only while plugin.yml names the plugin MG; the file is read as UTF-8.
		String config = new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/MG/config.yml").toPath()), "UTF-8");
		// The "\n" endings require each key to sit on its own line with exactly these values.
		assertTrue(config.contains("NT: 18000\n") && config.contains("VBS: true\n"));
		assertEquals(18000, ClassManager.plugin.getConfig().getLong("NT"));
		Player player = join("Steve");
		assertEquals("Human", ClassManager.getPlayerClass(player));
		assertEquals(0, (int) ClassManager.getPlayerEnergy(player));
	}
}
