// Stand-in for the Bukkit server API, which no registry serves: only what the MG plugin calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the plugins' event handlers and passes each event to them.
 */
public class PluginManager
{
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();

	/**
	 * Records the listener's public @EventHandler methods, static ones too, after those already
	 * registered.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// Public methods only; Bukkit also registers private handlers and orders them by priority.
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
			{
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	/**
	 * Calls each recorded method whose parameter type takes the event, in the order registered.
	 * An exception in one is printed with the event's name, and the others still run.
	 *
	 * @return whether every handler ran without an exception
	 */
	public boolean callEvent(Event event)
	{
		// Bukkit's callEvent returns nothing.
		boolean ran = true;
		for (Map.Entry<Listener, Method> handler : handlers)
		{
			Method method = handler.getValue();
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try
			{
				method.invoke(handler.getKey(), event);
			}
			catch (InvocationTargetException e)
			{
				ran = false;
				System.out.println("Could not pass event " + event.getEventName() + " to " + method.getName());
				e.getCause().printStackTrace(System.out);
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return ran;
	}
}
