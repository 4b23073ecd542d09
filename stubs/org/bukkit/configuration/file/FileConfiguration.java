// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plugin's config: values and defaults by path, saved one "path: value" line a value.
 */
public class FileConfiguration
{
	final Map<String, Object> values = new LinkedHashMap<String, Object>();
	final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	boolean copyDefaults;

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	public FileConfigurationOptions options() { return new FileConfigurationOptions(this); }

	public int getInt(String path) { return number(path).intValue(); }

	public long getLong(String path) { return number(path).longValue(); }

	/**
	 * The value at the path when it is a number, else the default that addDefault set, else 0.
	 */
	private Number number(String path)
	{
		Object value = values.get(path);
		if (!(value instanceof Number)) value = defaults.get(path);
		return value instanceof Number ? (Number) value : 0;
	}

	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		StringBuilder text = new StringBuilder();
		if (copyDefaults) for (Map.Entry<String, Object> entry : defaults.entrySet()) values.putIfAbsent(entry.getKey(), entry.getValue());
		for (Map.Entry<String, Object> entry : values.entrySet())
		{
			// Flat lines, not the nested YAML Bukkit's save writes.
			text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
		}
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}
}
