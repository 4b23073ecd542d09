// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.entity;

/**
 * A player or a mob: an entity with health, from 0 to 20, and 20 at the start.
 */
public class LivingEntity extends Entity
{
	private double health = 20;

	public LivingEntity(EntityType type) { super(type); }

	public double getHealth() { return health; }

	/**
	 * Fixed here; Bukkit's maximum can change.
	 */
	public double getMaxHealth() { return 20; }

	public void setHealth(double health)
	{
		if (health < 0 || health > getMaxHealth()) throw new IllegalArgumentException("health " + health + " is not from 0 to " + getMaxHealth());
		this.health = health;
	}
}
