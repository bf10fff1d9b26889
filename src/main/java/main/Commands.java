/*
 * Handles the intelligentlinks command: it turns link filtering on or off, reloads the ban list
 * and config, and shows a player's stored link. The on/off state is kept as the strings "on" and
 * "off" in the static main_2.intelligentlinks list, and the chat listener checks that list for
 * "on" before filtering. The links and bannlist YAML objects are also shared statics of main_2.
 */
package main;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{
	private main_2 plugin;
	
	String prefix = "§4[IntelligentLinks]§r ";
	
	public Commands(main_2 plugin) {
		this.plugin = plugin;
	}
	
	//Handles /intelligentlinks [on|off|reload] and /intelligentlinks link <player>
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A sender without the permission gets no reply, because control falls through to return
		// true.
		if(cmd.getName().equals("intelligentlinks") && sender.hasPermission("Intelligentlinks.toggle")){
			if(args.length == 1){
				//turns IntelligentLinks on
				if(args[0].equalsIgnoreCase("on")){
					if(main_2.intelligentlinks.contains("off")){
						main_2.intelligentlinks.remove("off");
					}
					sender.sendMessage(this.prefix+"activated!");
					if(!main_2.intelligentlinks.contains("on")){main_2.intelligentlinks.add("on");}
				//turns IntelligentLinks off
				}else if(args[0].equalsIgnoreCase("off")){
					if(main_2.intelligentlinks.contains("on")){main_2.intelligentlinks.remove("on");}
					main_2.intelligentlinks.add("off");
					sender.sendMessage(this.prefix+"You deactivated IntelligentLinks §ctemporary§f!");
					sender.sendMessage(this.prefix+"To deactivate it forever go to the §cConfig§f!");
				}else if(args[0].equalsIgnoreCase("reload")){
					// Reload reads Bannlist.yml into the existing shared object, so the chat
					// listener sees new entries on its next message. On failure only a stack trace
					// is printed and the sender gets no message.
					try {
						main_2.bannlist.load(main_2.bannlistfile);
						plugin.reloadConfig();
						sender.sendMessage(prefix+"Bannlist was sucessfully §creloaded§f!");
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (InvalidConfigurationException e) {
						e.printStackTrace();
					}
				}
				else{
					sender.sendMessage(prefix+"§cUsage: /intelligentlinks [on|off|reload]");
				}
			}else if (args.length == 2){
				if(args[0].equalsIgnoreCase("link")){
					// The stored link is keyed by the player's UUID string, as the chat listener
					// writes it, and is sent only to the command sender.
					Player player = Bukkit.getPlayer(args[1]);
					//The player may be offline or not found by that name
					if(player == null){
						return true;
					}
					String link = main_2.links.getString(player.getUniqueId().toString());
					if(link != null){sender.sendMessage("§c[Link]§r"+link);}
				}
			}
			else{
				sender.sendMessage(prefix+"§cUsage: /intelligentlinks [on|off|reload]");
			}
		}
		//Returns the True so the Command is Proccessed
		return true;
	}

}
