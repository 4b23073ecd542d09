// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.block;

/**
 * A direction from a block, as the change in height it makes.
 */
public enum BlockFace
{
	UP(1), DOWN(-1);

	private final int modY;

	BlockFace(int modY) { this.modY = modY; }

	public int getModY() { return modY; }
}
