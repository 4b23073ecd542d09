// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * A stack of one item type, known by its id.
 */
public class ItemStack
{
	private final int typeId;

	public ItemStack(Material type) { this(type.getId()); }

	public ItemStack(int typeId) { this.typeId = typeId; }

	/**
	 * Copies the id only, unlike Bukkit.
	 */
	public ItemStack(ItemStack stack) { this(stack.typeId); }

	public int getTypeId() { return typeId; }

	/**
	 * The material, or null for an id that has no name here.
	 */
	public Material getType() { return Material.getMaterial(typeId); }

	@Override
	public String toString() { return String.valueOf(typeId); }
}
