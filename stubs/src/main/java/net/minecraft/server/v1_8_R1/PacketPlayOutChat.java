// Stand-in for the game server.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutChat {
	final IChatBaseComponent component;
	
	public PacketPlayOutChat(IChatBaseComponent component) {
		this.component = component;
	}
}
