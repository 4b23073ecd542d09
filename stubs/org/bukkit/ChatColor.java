// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit;

/**
 * A chat colour; joined to a string it gives Minecraft's colour code.
 */
public enum ChatColor
{
	/**
	 * This stub has two colours only; Bukkit's ChatColor has sixteen plus the formats.
	 */
	BLACK('0'), GOLD('6');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00A7" + code; }
}
