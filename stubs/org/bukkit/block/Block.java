// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.block;

import org.bukkit.World;

/**
 * The block at whole coordinates of a world; its type id is read from the world.
 */
public class Block
{
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getTypeId() { return world.getBlockTypeIdAt(x, y, z); }

	public Block getRelative(BlockFace face) { return new Block(world, x, y + face.getModY(), z); }
}
