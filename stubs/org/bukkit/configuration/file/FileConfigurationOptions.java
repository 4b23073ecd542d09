// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.configuration.file;

import java.util.Map;

/**
 * How a config takes its defaults.
 */
public class FileConfigurationOptions
{
	private final FileConfiguration config;

	FileConfigurationOptions(FileConfiguration config) { this.config = config; }

	/**
	 * Copies each default whose path holds nothing yet into the config's values.
	 */
	public void copyDefaults()
	{
		for (Map.Entry<String, Object> entry : config.defaults.entrySet())
		{
			if (!config.values.containsKey(entry.getKey())) config.values.put(entry.getKey(), entry.getValue());
		}
	}
}
