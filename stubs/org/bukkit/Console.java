// Stand-in for the Bukkit server, which no registry serves: its console start.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Starts a server in the current folder (the plugins keep their data under plugins/), then does
 * one action a line from standard input and prints what happens, until the input ends:
 * <pre>
 * join NAME [op | PERMISSION ...]         a player joins, as an operator or with these permissions
 * NAME /COMMAND [ARGUMENT ...]             the player types a command
 * NAME move [X Y Z] [sprint | sneak | fall N]
 * NAME hold ID                             the item in the player's hand
 * NAME wear helmet|chestplate|leggings|boots ID
 * NAME hit TARGET DAMAGE                   NAME and TARGET: players, or wolf or zombie for a new mob
 * NAME click left|right [X Y Z]            at the air, or at the block at X Y Z
 * NAME kill VICTIM                         the victim dies, killed by NAME
 * NAME show
 * block ID X Y Z
 * time TICKS
 * </pre>
 */
public class Console
{
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("."));
		server.loadPlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; )
		{
			line = line.trim();
			if (line.isEmpty()) continue;
			try
			{
				if (!run(server, line.split("\\s+"), line)) System.out.println("Unknown action: " + line);
			}
			catch (RuntimeException e)
			{
				System.out.println("Error in \"" + line + "\": " + e);
			}
		}
	}

	private static boolean run(Server server, String[] w, String line)
	{
		if (w[0].equals("time") && w.length == 2)
		{
			server.getWorld().setTime(Long.parseLong(w[1]));
		}
		else if (w[0].equals("block") && w.length == 5)
		{
			server.getWorld().setBlockTypeIdAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[1]));
		}
		else if (w[0].equals("join") && w.length > 1)
		{
			server.join(w[1], Arrays.copyOfRange(w, 2, w.length));
			System.out.println(w[1] + " joined");
		}
		else if (w.length > 1 && w[1].startsWith("/"))
		{
			if (!server.dispatchCommand(player(server, w[0]), line.substring(line.indexOf('/')))) System.out.println("Unknown command: " + w[1]);
		}
		else if (w.length > 1 && w[1].equals("move"))
		{
			Player player = player(server, w[0]);
			int i = 2;
			if (w.length > 4 && w[2].matches("-?[\\d.]+"))
			{
				player.teleport(new Location(player.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
				i = 5;
			}
			String gait = i < w.length ? w[i] : "";
			player.setSprinting(gait.equals("sprint"));
			player.setSneaking(gait.equals("sneak"));
			if (gait.equals("fall")) player.setFallDistance(Float.parseFloat(w[i + 1]));
			server.getPluginManager().callEvent(new PlayerMoveEvent(player));
		}
		else if (w.length == 3 && w[1].equals("hold"))
		{
			player(server, w[0]).getInventory().setItem("hand", new ItemStack(Integer.parseInt(w[2])));
		}
		else if (w.length == 4 && w[1].equals("wear"))
		{
			player(server, w[0]).getInventory().setItem(w[2], new ItemStack(Integer.parseInt(w[3])));
		}
		else if (w.length == 4 && w[1].equals("hit"))
		{
			LivingEntity victim = entity(server, w[2]);
			EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(entity(server, w[0]), victim, Double.parseDouble(w[3]));
			server.getPluginManager().callEvent(event);
			victim.setHealth(Math.max(0, victim.getHealth() - event.getDamage()));
			System.out.println("Damage " + event.getDamage() + ", " + w[2] + "'s health " + victim.getHealth());
		}
		else if ((w.length == 3 || w.length == 6) && w[1].equals("click"))
		{
			Player player = player(server, w[0]);
			Block block = w.length == 3 ? null : new Block(player.getWorld(), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5]));
			Action action = Action.valueOf(w[2].toUpperCase() + (block == null ? "_CLICK_AIR" : "_CLICK_BLOCK"));
			PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
			server.getPluginManager().callEvent(event);
			System.out.println("Cancelled: " + event.isCancelled());
		}
		else if (w.length == 3 && w[1].equals("kill"))
		{
			Player victim = player(server, w[2]);
			victim.setKiller(player(server, w[0]));
			server.getPluginManager().callEvent(new PlayerDeathEvent(victim));
		}
		else if (w.length == 2 && w[1].equals("show"))
		{
			Player p = player(server, w[0]);
			System.out.println(p.getName() + ": health " + p.getHealth() + ", fire ticks " + p.getFireTicks() + ", fall distance "
					+ p.getFallDistance() + ", velocity " + p.getVelocity() + ", at " + p.getLocation() + ", effects "
					+ p.getActivePotionEffects() + ", " + p.getInventory().getSlots() + ", contents " + p.getInventory().getContents());
		}
		else return false;
		return true;
	}

	private static Player player(Server server, String name)
	{
		Player player = server.getPlayer(name);
		if (player == null) throw new IllegalArgumentException("no player " + name);
		return player;
	}

	/**
	 * The online player of that name, or else a new mob of that type.
	 */
	private static LivingEntity entity(Server server, String name)
	{
		Player player = server.getPlayer(name);
		return player != null ? player : new LivingEntity(EntityType.valueOf(name.toUpperCase()));
	}
}
