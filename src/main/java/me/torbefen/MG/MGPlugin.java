/*
 * Plugin entry point. On enable it registers the four listeners, constructs PlayerManager and
 * WorldManager with this plugin, then writes the config defaults and saves them. Commands are
 * dispatched by name. MG prints help, class descriptions or a status check. AddEnergy and SetClass
 * are permission-gated admin actions on the sender or a named player. Every reply goes through SM,
 * which prefixes the shared chat tag.
 */
package me.torbefen.MG;

import me.torbefen.MG.Listeners.HumanListener;
import me.torbefen.MG.Listeners.LycanListener;
import me.torbefen.MG.Listeners.PlayerListener;
import me.torbefen.MG.Listeners.VampireListener;
import me.torbefen.MG.Managers.ClassManager;
import me.torbefen.MG.Managers.PlayerManager;
import me.torbefen.MG.Managers.WorldManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MGPlugin extends JavaPlugin {
	public static String BracketL = ChatColor.BLACK + "[";
	public static String PluginN = ChatColor.GOLD + "Mutants Galore";
	public static String BracketR = ChatColor.BLACK + "]";
	/**
	 * Built once when the class loads, from the three fields above, giving a black bracketed gold
	 * name followed by a space.
	 */
	public static String ChatStart = BracketL + PluginN + BracketR + " ";
	public static MGPlugin plugin;
	
	@Override
	public void onEnable()
	{
		// All defaults below are written to this same config object before it is saved.
		final FileConfiguration config = this.getConfig();
		// Each listener gets this plugin for the ClassManager constructor, and registerEvents
		// picks up its @EventHandler methods.
		getServer().getPluginManager().registerEvents(new VampireListener(this), this);
		getServer().getPluginManager().registerEvents(new LycanListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
		getServer().getPluginManager().registerEvents(new HumanListener(this), this);
		// The sunlight and night rules read the plugin from their own managers.
		new PlayerManager(this);
		new WorldManager(this);
		//Temp Day-light/Night-Time A
		config.addDefault("WWA", false);
		//Night-Time start
		config.addDefault("NT", 18000);
		//Burn-by-sun
		config.addDefault("VBS", true);
		//Werewolf turn instant percentage Day
		config.addDefault("WWIPD", 318);
		//Vampire-Item-Power-Fly
		config.addDefault("VIPF", 38);
		//Vampire-Item-Power-Teleport-Set
		config.addDefault("VIPTS", 38);
		//Vampire-Item-Power-Teleport
		config.addDefault("VIPT", 340);
		//Vampire-Item-Power-Drain
		config.addDefault("VIPD", 331);
		//Vampire-Sun-Burn-Helmet
		config.addDefault("VSBH", 306);
		//Vampire-Sun-Burn-Light-Number
		config.addDefault("VSBLN", 4);
		
		// With copyDefaults on, saveConfig writes each default key missing from the file, and
		// values already in the file are kept.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	@Override
	public void onDisable()
	{
		
	}
	
	public void SM(Player player, String Line)
	{
		// For example, SM(p, "Hi") sends the tag, then a space, then "Hi", in one message.
		player.sendMessage(ChatStart + Line);
	}
	
	/**
	 * Only players are handled; any other sender gets no reply. Commands are matched by label,
	 * case-insensitively. Every path returns true, so the server adds no usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (sender instanceof Player)
		{
			Player player = (Player) sender;
			// Dispatch uses cmd.getLabel(), not the label argument passed in.
			if (cmd.getLabel().equalsIgnoreCase("MG"))
			{
				// No arguments prints help and one argument picks a topic. Two or more arguments,
				// or an unknown topic, print nothing.
				if (args.length == 0)
				{
					SM(player, "Hello " + player.getName());
					SM(player, "To see all the classes do /MG Classes");
					SM(player, "To see a specific class do /MG (Class Name)");
					SM(player, "To see the admin commands do /MG Admin");
					SM(player, "To check your and the worlds current stats do /MG Check");
				}
				else if (args.length == 1)
				{
					if (args[0].equalsIgnoreCase("Classes"))
					{
						SM(player, "Vampire: lower class: Fledgling");
						SM(player, "Lycan: lower class: Werewolf");
						SM(player, "Holy: lower class: Priest");
						SM(player, "Demonic: lower class: Demon");
						SM(player, "Angel: lower class: Spirt");
						SM(player, "Ghost: lower class: Spirt");
						SM(player, "Nymph: lower class: Treeman");
						SM(player, "SeaNymph: lower class: Mermaid");
						SM(player, "Cyborg: lower class: Android");
						SM(player, "Herobrine: lower class: Human");
					}
					else if (args[0].equalsIgnoreCase("Admin"))
					{
						SM(player, "To set your or someones class do /MG setClass (class name)");
						SM(player, "To set your or someones energy do /MG power (set/add) (amount) [target]");
					}
					else if (args[0].equalsIgnoreCase("Check"))
					{
						// Each line comes from a different manager: class from ClassManager, time
						// and night from WorldManager, admin and sunlight from PlayerManager.
						SM(player, "Your current class is: " + ClassManager.getPlayerClass(player));
						SM(player, "The current time is: " + WorldManager.getTime(player));
						if (WorldManager.isNight(player) == true)
						{
							SM(player, "Is it night time: yes");
						}
						else
						{
							SM(player, "Is it night time: no");
						}
						if (PlayerManager.isAdmin(player) == true)
						{
							SM(player, "Do you have the admin perms: yes");
						}
						else
						{
							SM(player, "Do you have the admin perms: no");
						}
						SM(player, "Are you in sunlight: " + PlayerManager.isPlayerInSunlight(player));
					}
					else if (args[0].equalsIgnoreCase("Human"))
					{
						SM(player, "The human is the most basic of mutants");
						SM(player, "To Become: By Default you are a human to go back to human is in every class");
						SM(player, "Back to human: You already are a human!");
						SM(player, "To full class: none");
						SM(player, "Abilities: none");
						SM(player, "Weaknesses: can be infected by several classes");
					}
					else if (args[0].equalsIgnoreCase("Vampire"))
					{
						SM(player, "A vampires fears the light, and bites it's enemies");
						SM(player, "To Become: You must be killed by another vampire, or make the shrine which is: ");
						SM(player, "Lava on bottom gold block in the middle and obsidian on tope, just right click the gold block");
						SM(player, "Back to human: have a holy cure you, or use a curing shrine");
						SM(player, "To full class: this is full");
						SM(player, "Abilities: flight, no fall damage, drain, infect (kill a player)");
						SM(player, "Weaknesses: wood and is burned by sunlight");
					}
					else if (args[0].equalsIgnoreCase("Fledgling"))
					{
						SM(player, "The lower class of a Vampire");
						SM(player, "To Become: see full class");
						SM(player, "Back to human: first become full class");
						SM(player, "To full class: kill another player");
						SM(player, "Abilities: flight, no fall damage");
						SM(player, "Weaknesses: wood and is burned by sunlight, lycans");
					}
					else if (args[0].equalsIgnoreCase("Lycan"))
					{
						SM(player, "A lycan has the power of a bear, the jaws and claws of a wolf, and hate all vampire");
						SM(player, "To Become: be killed by a wolf or by another lycan at night (night is cosidered by config)");
						SM(player, "Back to human: use a curing shrine");
						SM(player, "To full class: this is full");
						SM(player, "Abilities: tough skin, no fall damage, better jumps");
						SM(player, "Weaknesses: silver (iron), vampires, no armor");
					}
					else if (args[0].equalsIgnoreCase("Werewolf"))
					{
						SM(player, "The lower class of a Lycan");
						SM(player, "To Become: see full class");
						SM(player, "Back to human: first become full class");
						SM(player, "To full class: kill another player");
						SM(player, "Abilities: tough skin, strong fists, dash, knaw, howl, wulf imunity, during the day you have no weaknesses");
						SM(player, "Weaknesses: silver (iron), vampires, no armor, during the day u have no abilities");
					}
				}
			}
			else if (cmd.getLabel().equalsIgnoreCase("AddEnergy"))
			{
				if (args.length == 1)
				{
					if (player.hasPermission("MG.Admin.AddEnergy.You"))
					{
						// A non-numeric amount makes parseInt throw NumberFormatException, which
						// leaves onCommand. A negative amount parses and is passed on as is.
						int amount = Integer.parseInt(args[0]);
						ClassManager.addEnergy(player, amount);
						SM(player, "You've added: " + amount + " energy to: yourself");
					}
				}
				else if (args.length == 2)
				{
					// Without the permission nothing happens and no message is sent.
					if (player.hasPermission("MG.Admin.AddEnergy.Others"))
					{
						// args: (amount) (target)
						Player target = player.getServer().getPlayer(args[1]);
						// The target is found by name; when no player matches, getPlayer returns
						// null and the command does nothing.
						if (target != null && target.isOnline())
						{
							int amount = Integer.parseInt(args[0]);
							ClassManager.addEnergy(target, amount);
							SM(player, "You've added: " + amount + " energy to: " + target.getName());
							SM(target, player.getName() + " has added: " + amount + " energy to you");
						}
					}
				}
			}
			else if (cmd.getLabel().equalsIgnoreCase("SetClass"))
			{
				if (args.length == 1)
				{
					if (player.hasPermission("MG.Admin.SetClass.You"))
					{
						// Names map as Lycan to setLycan, Werewolf to setLycanLess, Vampire to
						// setVampire and Fledgling to setVampireLess, matched case-insensitively.
						if (args[0].equalsIgnoreCase("Lycan"))
						{
							ClassManager.setLycan(player);
						}
						else if (args[0].equalsIgnoreCase("Werewolf"))
						{
							ClassManager.setLycanLess(player);
						}
						else if (args[0].equalsIgnoreCase("Vampire"))
						{
							ClassManager.setVampire(player);
						}
						else if (args[0].equalsIgnoreCase("Fledgling"))
						{
							ClassManager.setVampireLess(player);
						}
						else 
						{
							SM(player, "that is not a class");
						}
					}
				}
				else if (args.length == 2)
				{
					// Here the target name is the second argument and the class name the first,
					// and the lookup runs before the permission check.
					Player target = player.getServer().getPlayer(args[1]);
					if (player.hasPermission("MG.Admin.SetClass.Others"))
					{
						if (args[0].equalsIgnoreCase("Lycan"))
						{
							ClassManager.setLycan(target);
						}
						else if (args[0].equalsIgnoreCase("Werewolf"))
						{
							ClassManager.setLycanLess(target);
						}
						else if (args[0].equalsIgnoreCase("Vampire"))
						{
							ClassManager.setVampire(target);
						}
						else if (args[0].equalsIgnoreCase("Fledgling"))
						{
							ClassManager.setVampireLess(target);
						}
						else 
						{
							SM(player, "that is not a class");
						}
					}
				}
			}
		}
	return true;
	}
}
