// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.potion;

/**
 * The potion effects the plugin gives.
 */
public enum PotionEffectType
{
	ABSORPTION, DAMAGE_RESISTANCE, SPEED, JUMP
}
