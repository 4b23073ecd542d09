// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit;

/**
 * The materials the plugin names, with their item ids.
 */
public enum Material
{
	/**
	 * This stub has three entries only; Bukkit's Material has one for every block and item.
	 */
	AIR(0), WOOD(5), IRON_INGOT(265);

	private final int id;

	Material(int id) { this.id = id; }

	public int getId() { return id; }

	/**
	 * The material with this id, or null for an id that has no name here.
	 */
	public static Material getMaterial(int id)
	{
		for (Material material : values()) if (material.id == id) return material;
		return null;
	}
}
