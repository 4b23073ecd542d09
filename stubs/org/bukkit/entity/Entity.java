// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.entity;

/**
 * Anything in a world that is not a block.
 */
public class Entity
{
	private final EntityType type;

	public Entity(EntityType type) { this.type = type; }

	public EntityType getType() { return type; }
}
