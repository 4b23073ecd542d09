// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.event;

/**
 * A class whose @EventHandler methods are registered with the PluginManager.
 */
public interface Listener
{
}
