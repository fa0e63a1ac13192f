// Bukkit API stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.SneakyThrows;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Keeps one shared plugin manager in a static field, so listeners registered by any code receive
 * every event fired through it.
 */
public class Bukkit {
	@Getter
	private static final PluginManager pluginManager = new PluginManager();

	public static class PluginManager {
		private final List<Listener> listeners = new ArrayList<>();

		/**
		 * The plugin argument is ignored, and listeners go into a plain list, so registering the
		 * same listener twice makes its handlers run twice.
		 */
		public void registerEvents(Listener listener, Object plugin) {
			listeners.add(listener);
		}

		@SneakyThrows
		public <T> T callEvent(T event) {
			// Each call scans the public methods of every listener in registration order and
			// invokes those marked @EventHandler whose first parameter type accepts the event.
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
			// Returning the same event object lets callers read fields that handlers changed.
			return event;
		}
	}
}
