// Stand-in for the game server.
package net.minecraft.server.v1_8_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;
	
	public PlayerConnection(Player player) {
		this.player = player;
	}
	
	public void sendPacket(PacketPlayOutChat packet) {
		// Prints the JSON text as a chat line, where the server sends a packet to the client.
		player.sendMessage(packet.component.json);
	}
}
