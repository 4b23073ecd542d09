// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * A player: what the server knows of them, the permissions it granted them, and the chat they were
 * sent.
 */
public class Player extends LivingEntity implements CommandSender
{
	private final Server server;
	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> potionEffects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private boolean op, sprinting, sneaking;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;
	private float fallDistance;
	private Player killer;

	public Player(Server server, String name, Location location)
	{
		super(EntityType.PLAYER);
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }

	public Server getServer() { return server; }

	public boolean isOnline() { return server.getPlayer(name) == this; }

	/**
	 * An operator has every permission.
	 */
	public void setOp(boolean op) { this.op = op; }

	public void addPermission(String permission) { permissions.add(permission); }

	/**
	 * An operator passes any permission here, unlike Bukkit, where a permission registered with
	 * default false is not granted to operators unless it is given to them directly.
	 */
	public boolean hasPermission(String permission) { return op || permissions.contains(permission); }

	/**
	 * Prints the message as "[name] message" and keeps it.
	 */
	@Override
	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}

	public List<String> getMessages() { return messages; }

	public Location getLocation() { return location; }

	public World getWorld() { return location.getWorld(); }

	/**
	 * Only replaces the stored location, unlike Bukkit, where teleport fires a PlayerTeleportEvent
	 * that a handler can cancel and returns whether the move happened.
	 */
	public void teleport(Location location) { this.location = location; }

	public int getFireTicks() { return fireTicks; }

	public void setFireTicks(int fireTicks) { this.fireTicks = fireTicks; }

	public float getFallDistance() { return fallDistance; }

	public void setFallDistance(float fallDistance) { this.fallDistance = fallDistance; }

	public Vector getVelocity() { return velocity; }

	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	/**
	 * Replaces any effect of the same type.
	 */
	public void addPotionEffect(PotionEffect effect) { potionEffects.put(effect.getType(), effect); }

	public Collection<PotionEffect> getActivePotionEffects() { return potionEffects.values(); }

	public boolean isSprinting() { return sprinting; }

	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

	public boolean isSneaking() { return sneaking; }

	public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

	public Player getKiller() { return killer; }

	public void setKiller(Player killer) { this.killer = killer; }

	public PlayerInventory getInventory() { return inventory; }

	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
}
