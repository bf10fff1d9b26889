// Stand-in for the game server: a YAML settings file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	/**
	 * Keys are flat: a dotted path is one top-level key, not a nested section as in Bukkit.
	 */
	private Map<String, Object> values = new LinkedHashMap<>();
	private String header;
	
	//A missing file gives an empty configuration
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (NoSuchFileException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}
	
	public void load(File file) throws IOException, InvalidConfigurationException {
		try {
			Map<String, Object> data = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
			values = data == null ? new LinkedHashMap<>() : data;
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
	}
	
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ((header == null ? "" : "# " + header + "\n") + new Yaml(options).dump(values)).getBytes("UTF-8"));
	}
	
	public FileConfiguration options() {
		return this;
	}
	
	public void header(String header) {
		this.header = header;
	}
	
	//A default is kept as a value where there is none, so it is always copied
	public void addDefault(String path, Object value) {
		values.putIfAbsent(path, value);
	}
	
	public void copyDefaults(boolean copyDefaults) {
	}
	
	public boolean contains(String path) {
		return values.containsKey(path);
	}
	
	public void set(String path, Object value) {
		values.put(path, value);
	}
	
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
	
	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}
	
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (values.get(path) instanceof List) {
			for (Object entry : (List<?>) values.get(path)) {
				list.add(String.valueOf(entry));
			}
		}
		return list;
	}
}
