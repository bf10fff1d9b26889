// Stand-in for the game server.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;

public abstract class JavaPlugin {
	public File configFile;
	private FileConfiguration config;
	
	public abstract void onEnable();
	
	public abstract void onDisable();
	
	public Server getServer() {
		return Bukkit.server;
	}
	
	public Command getCommand(String name) {
		return Bukkit.commands.get(name);
	}
	
	public FileConfiguration getConfig() {
		// Null until reloadConfig runs, where Bukkit loads the file on first call.
		return config;
	}
	
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
	}
	
	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
