/*
 * Plugin entry point that holds the shared state: the links.yml and Bannlist.yml files and their
 * YAML objects, loaded once when the class is initialised, plus the on/off list read by the
 * command and the chat listener. On enable it sets up the config, registers the listener and
 * command executor, then makes sure both files exist on disk.
 */
package main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin {
	
	public static File linksfile = new File("plugins/IntelligentLinks", "links.yml");
	public static File bannlistfile = new File("plugins/IntelligentLinks", "Bannlist.yml");
	public static FileConfiguration links = YamlConfiguration.loadConfiguration(linksfile);
	public static FileConfiguration bannlist = YamlConfiguration.loadConfiguration(bannlistfile);
    public static ArrayList<String> intelligentlinks = new ArrayList<String>();
    List<String> list = new ArrayList<String>();
	public static HashMap<String, String> messages = new HashMap<String, String>();
	String prefix = "§4[IntelligentLinks]§r ";
	
	public void onEnable(){
		initConfig();
		registerListener();
		registerCommands();
		//Creating Files
		if (!linksfile.exists()) {
			try {
				// Saving the in-memory links object writes the file, creating it when it is
				// missing.
				main_2.links.save(main_2.linksfile);
				System.out.println(this.prefix+"Links file reseted.");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!bannlistfile.exists()) {
			try {
				bannlistfile.createNewFile();
				System.out.println(this.prefix+"The blacklist was created!");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// An empty file is seeded with two placeholder entries, which are matched as substrings
		// like any others; a file that did not load is kept.
		if (!bannlist.contains("Bann") && bannlistfile.length() == 0){
			list.add("<in this format type the blocked link types>");
			list.add("...");
			bannlist.set("Bann", list);
			try {
				bannlist.save(bannlistfile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	private void initConfig(){
		this.reloadConfig();
		//Config File for Activation
		this.getConfig().options().header("IntelligentLinks Config");
	    // With copyDefaults set, the true default goes into config.yml only when the key is
	    // missing, and saveConfig then writes it out.
	    this.getConfig().addDefault("IntelligentLinks", true);
	    this.getConfig().options().copyDefaults(true);
	    this.saveConfig();
	    // Only "on" is ever added here, so when the config value is false the list stays empty and
	    // filtering stays off until /intelligentlinks on.
	    if (getConfig().getBoolean("IntelligentLinks")){intelligentlinks.add("on");}
	}
	
	public void onDisable() {
		//Deletes the stored links file
		linksfile.delete();
	}
	private void registerCommands(){
		//Registers Commands
		getCommand("intelligentlinks").setExecutor(new Commands(this));
	}
	private void registerListener(){
		//Registers the chat listener
		new Listeners(this);
	}
}
