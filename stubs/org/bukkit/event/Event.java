// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.event;

/**
 * Something that happens on the server and is passed to the plugins' handlers.
 */
public abstract class Event
{
	public String getEventName() { return getClass().getSimpleName(); }
}
