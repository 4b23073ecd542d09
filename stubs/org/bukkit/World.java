// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/**
 * A world: its time of day, its environment and its block type ids by coordinates. A block that
 * was never set is air (id 0).
 */
public class World
{
	/**
	 * This stub has two environments only; Bukkit's Environment also has THE_END.
	 */
	public enum Environment { NORMAL, NETHER }

	private final String name;
	private final Environment environment;
	private final Map<String, Integer> blocks = new HashMap<String, Integer>();
	private long time;

	public World(String name, Environment environment)
	{
		this.name = name;
		this.environment = environment;
	}

	public String getName() { return name; }

	public Environment getEnvironment() { return environment; }

	public int getMaxHeight() { return 256; }

	public long getTime() { return time; }

	/**
	 * Sets the time of day, brought within 0 to 23999.
	 */
	public void setTime(long time) { this.time = (time % 24000 + 24000) % 24000; }

	public int getBlockTypeIdAt(int x, int y, int z)
	{
		Integer id = blocks.get(x + " " + y + " " + z);
		return id == null ? 0 : id;
	}

	public void setBlockTypeIdAt(int x, int y, int z, int id) { blocks.put(x + " " + y + " " + z, id); }
}
