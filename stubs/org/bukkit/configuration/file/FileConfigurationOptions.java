// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.configuration.file;

/**
 * How a config takes its defaults.
 */
public class FileConfigurationOptions
{
	private final FileConfiguration config;

	FileConfigurationOptions(FileConfiguration config) { this.config = config; }

	/**
	 * Sets whether save writes the defaults whose paths hold nothing.
	 */
	public FileConfigurationOptions copyDefaults(boolean value)
	{
		config.copyDefaults = value;
		return this;
	}
}
