// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * A point in a world. It does not change: a move gives the player a new one.
 */
public class Location
{
	/**
	 * These fields are final here, unlike Bukkit's Location, which has setters and also keeps yaw
	 * and pitch.
	 */
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }

	public double getY() { return y; }

	/**
	 * The block that holds this point.
	 */
	public Block getBlock()
	{
		return new Block(world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	@Override
	public String toString() { return world.getName() + " " + x + " " + y + " " + z; }
}
