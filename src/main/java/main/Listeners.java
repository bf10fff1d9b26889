package main;

import java.io.IOException;
import java.util.List;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class Listeners implements Listener{
	//Reference to the main plugin
	private main_2 plugin;
	
	public Listeners(main_2 plugin) {
		this.plugin = plugin;
		//Registers Listeners
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
    public void onChat(PlayerChatEvent e) {
        String message = e.getMessage();
        //Gets Player
        Player p = e.getPlayer();
        // Filtering runs only while the shared list holds "on"; the intelligentlinks.chat
        // permission exempts a player.
        if (main_2.intelligentlinks.contains("on") && !(p.hasPermission("intelligentlinks.chat")) ){
        	//Gets and checks the blocked Links from Bannlist.yml
            List<String> blocked = main_2.bannlist.getStringList("Bann");
            for (String entry: blocked) {
            	// Entries match as plain substrings; the first hit handles the message and the
            	// loop stops, so one message yields one broadcast.
            	if(message.contains(entry)){
            		//Adds Message to links.yml and sets uuid and message as a key value pair
                    main_2.links.set(p.getUniqueId().toString(), message);		
            		try {
                		//Saves links.yml file
                        main_2.links.save(main_2.linksfile);
            		} catch (IOException e2) {
                		e2.printStackTrace();
                	}
            		//Broadcasts a clickable replacement for the message
            		messagereplace(p);
            		// Cancelling hides the original text, so the blocked link is seen only through
            		// the command.
            		e.setCancelled(true);
            		break;
            	}
            }
        }	
   }
	private void messagereplace(Player player){
		//Sends a clickable chat message that shows the stored link through /intelligentlinks link
		String name = player.getDisplayName().replace("\\", "\\\\").replace("\"", "\\\"");
		IChatBaseComponent chat = ChatSerializer.a("{\"text\":\"§c[Link]:§e" + name + "\","
		 		+ "\"extra\":"
		 		+ "[{\"text\":\" §f<show> \","
		 			+ "\"hoverEvent\":{"
		 				+ "\"action\":\"show_text\","
		 				+ "\"value\":\"<Klick>\""
		 			+ "},"
		 			+ "\"clickEvent\":{"
		 				+ "\"action\":\"run_command\","
		 				+ "\"value\":\"/intelligentlinks link "+player.getName()+"\""
		 			+ "}"
		 		+ "}"
		 	+ "]"
		+ "}");
		
		PacketPlayOutChat packet = new PacketPlayOutChat(chat);
		// The same packet goes to every online player, the sender included.
		for (Player all: Bukkit.getOnlinePlayers()){
			((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet);
		}
	}
}
