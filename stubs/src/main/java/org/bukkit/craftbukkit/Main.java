// Stand-in for the game server: its console, which loads the plug-in.
package org.bukkit.craftbukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
	
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Main.class.getClassLoader());
		Map<?, ?> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
		// Only command names are read; Bukkit also takes each command's usage, permission and
		// aliases.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			Bukkit.commands.put((String) name, new Command((String) name));
		}
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			int colon = line.indexOf(": ");
			if (line.startsWith("op ")) {
				player(line.substring(3)).op = true;
			} else if (colon > 0) {
				CraftPlayer player = player(line.substring(0, colon));
				String text = line.substring(colon + 2);
				if (text.startsWith("/")) {
					String[] words = text.substring(1).split(" ");
					Command command = Bukkit.commands.get(words[0]);
					if (command != null) {
						// The returned flag is ignored, where Bukkit shows the usage on false.
						command.executor.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
					}
				} else {
					PlayerChatEvent event = new PlayerChatEvent(player, text);
					Bukkit.server.callEvent(event);
					if (!event.cancelled) {
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.sendMessage("<" + player.getDisplayName() + "> " + text);
						}
					}
				}
			}
		}
		plugin.onDisable();
	}
	
	//A player named for the first time joins
	private static CraftPlayer player(String name) {
		return (CraftPlayer) Bukkit.players.computeIfAbsent(name.toLowerCase(), key -> new CraftPlayer(name));
	}
}
