// Stand-in for the game server.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Bukkit {
	public static final Server server = new Server();
	public static final Map<String, Command> commands = new HashMap<>();
	public static final Map<String, Player> players = new LinkedHashMap<>();
	
	public static Player getPlayer(String name) {
		// Exact name only; Bukkit also matches a name's start.
		return players.get(name.toLowerCase());
	}
	
	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}
}
