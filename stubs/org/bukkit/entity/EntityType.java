// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.entity;

/**
 * The kinds of entity: players, wolves and one other mob.
 */
public enum EntityType
{
	PLAYER, WOLF, ZOMBIE
}
