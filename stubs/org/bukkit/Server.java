// Stand-in for the Bukkit server, which no registry serves: the part that loads and runs the MG plugin.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server's own part: it loads the plugins, has one world, lets players join, and passes
 * their commands to the plugins.
 */
public class Server
{
	private final File folder;
	private final World world = new World("world", World.Environment.NORMAL);
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();

	/**
	 * A server whose plugins keep their data under folder/plugins/.
	 */
	public Server(File folder) { this.folder = folder; }

	public World getWorld() { return world; }

	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * The online player of that name, or null.
	 */
	public Player getPlayer(String name) { return players.get(name); }

	/**
	 * Loads each plugin whose plugin.yml is on the classpath: creates its main class, gives it
	 * this server and its data folder plugins/<name>/, takes its commands and calls onEnable.
	 */
	public void loadPlugins() throws Exception
	{
		Enumeration<URL> files = getClass().getClassLoader().getResources("plugin.yml");
		while (files.hasMoreElements())
		{
			Map<String, String> description = new HashMap<String, String>();
			List<String> commandNames = new ArrayList<String>();
			BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8));
			String section = "";
			int commandIndent = -1;
			for (String line; (line = in.readLine()) != null; )
			{
				if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
				int indent = line.length() - line.replaceAll("^ +", "").length();
				String[] entry = line.trim().split(":", 2);
				if (indent == 0)
				{
					section = entry[0];
					description.put(entry[0], entry[1].trim());
				}
				else if (section.equals("commands") && (commandIndent < 0 || indent == commandIndent))
				{
					commandIndent = indent;
					commandNames.add(entry[0]);
				}
			}
			in.close();
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(this, new File(folder, "plugins/" + description.get("name")));
			for (String name : commandNames) commands.put(name.toLowerCase(), new Command(name, plugin));
			plugin.onEnable();
			System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
		}
	}

	/**
	 * A player joins at 0 64 0, as an operator for the word "op" or else with the permissions
	 * given: they are online from now on, and PlayerJoinEvent is fired.
	 */
	public Player join(String name, String... permissions)
	{
		Player player = new Player(this, name, new Location(world, 0, 64, 0));
		for (String permission : permissions)
		{
			if (permission.equals("op")) player.setOp(true);
			else player.addPermission(permission);
		}
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/**
	 * Passes a typed command, such as "/MG Check", to onCommand of the plugin whose plugin.yml
	 * names it, matched case-insensitively.
	 *
	 * @return false when no plugin names it
	 */
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) return false;
		// The result of onCommand is dropped here; Bukkit sends the plugin.yml usage text when it
		// returns false.
		command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
