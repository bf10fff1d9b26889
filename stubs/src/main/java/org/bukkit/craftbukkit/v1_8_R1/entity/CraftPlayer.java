// Stand-in for the game server.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R1.PlayerConnection;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final String name;
	public final PlayerConnection playerConnection = new PlayerConnection(this);
	public boolean op;
	
	public CraftPlayer(String name) {
		this.name = name;
	}
	
	//The player stands for its own entity
	public CraftPlayer getHandle() {
		return this;
	}
	
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}
	
	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return name;
	}
	
	public boolean hasPermission(String name) {
		// Any permission is granted to ops alone, where Bukkit checks each node and its default.
		return op;
	}
	
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
