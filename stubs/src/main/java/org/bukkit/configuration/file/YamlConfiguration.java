// Stand-in for the game server.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
