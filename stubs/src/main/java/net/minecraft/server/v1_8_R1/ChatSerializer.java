// Stand-in for the game server.
package net.minecraft.server.v1_8_R1;

import com.google.gson.JsonParser;

public class ChatSerializer {
	//Malformed JSON throws, as on the server
	public static IChatBaseComponent a(String json) {
		return new IChatBaseComponent(JsonParser.parseString(json).toString());
	}
}
