/*
 * Keeps each player's class name and energy in two static maps keyed by Player, and offers the
 * checks and changes the listeners build on. newPlayer seeds a missing entry with Human and 0
 * energy; the class tests and energy math read those entries without a null check, so they expect
 * it to have run. The setters grant a class only with a matching permission, turnPlayer picks one
 * at random odds, and doAbility pairs the energy check with the deduction.
 */
package me.torbefen.MG.Managers;

import java.util.HashMap;
import java.util.Random;

import me.torbefen.MG.MGPlugin;

import org.bukkit.entity.Player;

public class ClassManager
{
	/**
	 * Last roll of turnPlayer, from 1 to the given percentage; shared by all players and
	 * overwritten each call.
	 */
	public static int turnChance;
	public static final int maxEnergy = 10000;
	/**
	 * Static, so the last constructed instance, this class or a listener subclass, sets the plugin
	 * every static helper uses.
	 */
	public static MGPlugin plugin;
	
	public ClassManager(MGPlugin plugin)
	{
		this.plugin = plugin;
	}
	
	/**
	 * Class name per player, one of the strings the setters and isLycanLess use.
	 */
	public static HashMap<Player, String> PlayerClass = new HashMap<Player, String>();
	public static HashMap<Player, Integer> PlayerEnergy = new HashMap<Player, Integer>();
	
	public static boolean doesPlayerHaveClass(Player player)
	{
		if(PlayerClass.containsKey(player)) return true;
		return false;
	}
	public static boolean doesPlayerHaveEnergy(Player player)
	{
		if(PlayerEnergy.get(player) != null) return true;
		return false;
	}
	public static boolean isHuman(Player player)
	{
		if(PlayerClass.get(player).equals("Human")) return true;
		return false;
	}
	public static boolean isVampire(Player player)
	{
		if (PlayerClass.get(player).equals("Vampire")) return true;
		return false;
	}
	public static boolean isVampireLess(Player player)
	{
		// Fledgling is matched ignoring case, unlike the other names, which must match exactly.
		if (PlayerClass.get(player).equalsIgnoreCase("Fledgling")) return true;
		return false;
	}
	public static boolean isLycan(Player player)
	{
		if (PlayerClass.get(player).equals("Lycan")) return true;
		return false;
	}
	public static boolean isLycanLess(Player player)
	{
		// Both Werewolf names count as the lesser Lycan.
		if ((PlayerClass.get(player).equals("Werewolf")) || (PlayerClass.get(player).equals("Werewolf-Day-Mode"))) return true;
		return false;
	}
	public static boolean energyCheck(Player player, Integer energyCost)
	{
		if (PlayerEnergy.get(player) >= energyCost) return true;
		return false;
	}
	/**
	 * Takes the cost only when energy is at least the cost: 200 energy with cost 125 leaves 75 and
	 * returns true, while 100 with 125 sends the shortfall message and changes nothing.
	 */
	public static boolean doAbility(Player player, Integer energyCost)
	{
		if(energyCheck(player, energyCost))
		{
			removeEnergy(player, energyCost);
			return true;
		}
		else
		{
			player.sendMessage("Not enough energy, you have: " + getPlayerEnergy(player) + ", and you need: " + energyCost + ".");
			return false;
		}
	}
	
	public static void newPlayer(Player player)
	{
		if (!doesPlayerHaveClass(player))
		{
			setHuman(player);
		}
		if (!doesPlayerHaveEnergy(player))
		{
			PlayerEnergy.put(player, 0);
		}
	}
	public static void setHuman(Player player)
	{
		PlayerClass.put(player, "Human");
	}
	public static void setVampire(Player player)
	{
		// Without the permission the class stays as it was and only a refusal message is sent; the
		// other setters follow the same pattern.
		if (player.hasPermission("MG.Class.CanTurn.Full.Vampire"))
		{
		PlayerClass.put(player, "Vampire");
		plugin.SM(player, "You are now a Vampire");
		}
		else player.sendMessage("You don't have the proper perms");
	}
	public static void setVampireLess(Player player)
	{
		if (player.hasPermission("MG.Class.CanTurn.Lesser.Vampire"))
		{
		PlayerClass.put(player, "Fledgling");
		plugin.SM(player, "You are now a Fledgling");
		}
		else player.sendMessage("You don't have the proper perms");
	}
	public static void setLycan(Player player)
	{
		if (player.hasPermission("MG.Class.CanTurn.Full.Lycan"))
		{
		PlayerClass.put(player, "Lycan");
		plugin.SM(player, "You are now a Lycan");
		}
		else player.sendMessage("You don't have the proper perms");
	}
	public static void setLycanLess(Player player)
	{
		if (player.hasPermission("MG.Class.CanTurn.Lesser.Lycan"))
		{
		PlayerClass.put(player, "Werewolf");
		plugin.SM(player, "You are now a Werewolf");
		}
		else player.sendMessage("You don't have the proper perms");
	}
	
	//Turning of players
	public static void turnPlayer(Player player, Integer turnPercentage, String turnClass)
	{
		Random rand = new Random();
		// nextInt(n) gives 0 to n-1, so after the increment the roll is 1 to n and equals 1 one
		// time in n; with 5 that is 20%, and turnPercentage must be positive.
		turnChance = rand.nextInt(turnPercentage);
		turnChance++;
		if (turnChance == 1)
		{
			// Names match ignoring case; an unknown name makes a winning roll do nothing.
			if(turnClass.equalsIgnoreCase("Vampire"))
			{
				setVampire(player);
			}
			else if(turnClass.equalsIgnoreCase("Werewolf"))
			{
				setLycanLess(player);
			}
			else if(turnClass.equalsIgnoreCase("Fledgling"))
			{
				setVampireLess(player);
			}
			else if(turnClass.equalsIgnoreCase("Lycan"))
			{
				setLycan(player);
			}
		}
	}
		
	//Energy adjustors
	public static void setEnergy(Player player, Integer energyAmount)
	{
		PlayerEnergy.put(player, energyAmount);
	}
	public static void addEnergy(Player player, Integer energyAmount)
	{
		// removeEnergy reuses this with a negated amount; the stored Integer is unboxed, so the
		// player needs an energy entry.
		setEnergy(player, getPlayerEnergy(player) + energyAmount);
	}
	public static void removeEnergy(Player player, Integer energyAmount)
	{
		addEnergy(player, -energyAmount);
	}
	
	//Player info retention
	public static String getPlayerClass(Player player)
	{
		return PlayerClass.get(player);
	}
	public static Integer getPlayerEnergy(Player player)
	{
		return PlayerEnergy.get(player);
	}
	

}
