// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.command;

/**
 * Whoever types a command.
 */
public interface CommandSender
{
	void sendMessage(String message);
}
