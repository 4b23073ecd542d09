/*
 * Base for every test class here. JUnit's TemporaryFolder gives each test its own empty root, and
 * the @Before method builds a new Server on it and loads the plugin, so no world, player or
 * command held by the server carries over between tests. Subclasses join players and fire events
 * through the helpers below.
 */
package me.torbefen.MG;

import static org.junit.Assert.assertTrue;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Loads the plugin into the stand-in server from plugin.yml before each test, as a server does.
 */
public abstract class ServerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Server server;

	@Before
	public void loadPlugin() throws Exception
	{
		// World time starts at 0, which the tests treat as day.
		server = new Server(folder.getRoot());
		server.loadPlugins();
	}

	protected Player join(String name, String... permissions)
	{
		// The word "op" among the permissions makes the player an operator instead of adding a
		// permission.
		return server.join(name, permissions);
	}

	protected void fire(Event event)
	{
		// The boolean that callEvent returns decides the outcome: false fails the test with this
		// message.
		assertTrue("a handler threw", server.getPluginManager().callEvent(event));
	}

	protected void move(Player player)
	{
		fire(new PlayerMoveEvent(player));
	}

	/**
	 * The damage after the handlers.
	 */
	protected double hit(Entity damager, Entity victim, double damage)
	{
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, damage);
		fire(event);
		// The damage is only read back; nothing here subtracts it from the victim's health.
		return event.getDamage();
	}
}
