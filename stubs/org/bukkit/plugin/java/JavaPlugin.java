// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * A plugin's main class. The server that loads it gives it the server and its data folder.
 */
public abstract class JavaPlugin
{
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private File dataFolder;

	/**
	 * Called by the server that loads the plugin, before onEnable.
	 */
	public final void init(Server server, File dataFolder)
	{
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer() { return server; }

	public FileConfiguration getConfig() { return config; }

	/**
	 * Writes the config to config.yml in the data folder.
	 */
	public void saveConfig()
	{
		try
		{
			config.save(new File(dataFolder, "config.yml"));
		}
		catch (IOException e)
		{
			// Bukkit logs this failure instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
