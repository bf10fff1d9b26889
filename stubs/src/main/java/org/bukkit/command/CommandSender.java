// Stand-in for the game server.
package org.bukkit.command;

public interface CommandSender {
	boolean hasPermission(String name);
	
	void sendMessage(String message);
}
