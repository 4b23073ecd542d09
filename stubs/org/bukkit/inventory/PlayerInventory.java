// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;

/**
 * A player's hand, armour slots and contents. An empty hand holds an AIR stack, an empty armour
 * slot null.
 */
public class PlayerInventory
{
	private final Map<String, ItemStack> slots = new LinkedHashMap<String, ItemStack>();
	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	public PlayerInventory()
	{
		slots.put("hand", new ItemStack(Material.AIR));
		for (String slot : new String[] {"helmet", "chestplate", "leggings", "boots"}) slots.put(slot, null);
	}

	/**
	 * Puts the stack in the hand or in an armour slot, by that slot's name.
	 */
	public void setItem(String slot, ItemStack item)
	{
		if (!slots.containsKey(slot)) throw new IllegalArgumentException("no slot " + slot);
		slots.put(slot, item);
	}

	public Map<String, ItemStack> getSlots() { return slots; }

	public ItemStack getItemInHand() { return slots.get("hand"); }

	public ItemStack getHelmet() { return slots.get("helmet"); }

	public ItemStack getChestplate() { return slots.get("chestplate"); }

	public ItemStack getLeggings() { return slots.get("leggings"); }

	public ItemStack getBoots() { return slots.get("boots"); }

	public List<ItemStack> getContents() { return contents; }

	/**
	 * Puts copies of the stacks into the contents; AIR is skipped.
	 */
	public void addItem(ItemStack... items)
	{
		// Appends; Bukkit's addItem fills free slots, returning leftovers.
		for (ItemStack item : items) if (item.getTypeId() != 0) contents.add(new ItemStack(item));
	}

	/**
	 * Takes that very stack out of whichever slot or content cell holds it, and leaves that slot empty.
	 */
	public void remove(ItemStack item)
	{
		for (Map.Entry<String, ItemStack> slot : slots.entrySet())
		{
			// Matches by identity here; Bukkit's remove matches type and amount.
			if (slot.getValue() == item) slot.setValue(slot.getKey().equals("hand") ? new ItemStack(Material.AIR) : null);
		}
		for (int i = contents.size() - 1; i >= 0; i--) if (contents.get(i) == item) contents.remove(i);
	}
}
