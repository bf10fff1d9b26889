// Stand-in for the game server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();
	
	//It is its own plug-in manager
	public Server getPluginManager() {
		return this;
	}
	
	public void registerEvents(Listener listener, Object plugin) {
		listeners.add(listener);
	}
	
	//The chat event is the only one
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					// Every handler gets every event; Bukkit matches its parameter type.
					method.invoke(listener, event);
				}
			}
		}
	}
}
