// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.entity;

/**
 * A player or a mob: an entity with health, 20 at the start.
 */
public class LivingEntity extends Entity
{
	private double health = 20;

	public LivingEntity(EntityType type) { super(type); }

	public double getHealth() { return health; }

	public void setHealth(double health) { this.health = health; }
}
