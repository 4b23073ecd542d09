// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.event.block;

/**
 * How a player clicked.
 */
public enum Action
{
	LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
