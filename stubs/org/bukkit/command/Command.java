// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A command that a plugin's plugin.yml names, and that plugin.
 */
public class Command
{
	private final String name;
	private final JavaPlugin plugin;

	public Command(String name, JavaPlugin plugin)
	{
		this.name = name;
		this.plugin = plugin;
	}

	/**
	 * The name as plugin.yml gives it.
	 */
	public String getLabel() { return name; }

	public JavaPlugin getPlugin() { return plugin; }
}
