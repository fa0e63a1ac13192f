// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import lombok.SneakyThrows;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private File configFile;
	private FileConfiguration config;

	/**
	 * Must run before any config method, because they all dereference configFile.
	 */
	public void init(File dataFolder) {
		configFile = new File(dataFolder, "config.yml");
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	@SneakyThrows
	public void saveDefaultConfig() {
		// Copies the bundled /config.yml only when no file exists yet, so an edited file is never
		// overwritten.
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		}
	}

	public FileConfiguration getConfig() {
		// Loads lazily on first access, and later calls return the cached map until reloadConfig
		// replaces it.
		if (config == null)
			reloadConfig();
		return config;
	}

	@SneakyThrows
	public void reloadConfig() {
		// Reads the whole file as UTF-8 and maps its top-level YAML keys into a FileConfiguration.
		config = new Yaml().loadAs(new String(Files.readAllBytes(configFile.toPath()), "UTF-8"), FileConfiguration.class);
	}

	@SneakyThrows
	public void saveConfig() {
		// Goes through getConfig, so saving before any load first reads the file and then writes
		// the same content back.
		Files.write(configFile.toPath(), new Yaml().dumpAsMap(getConfig()).getBytes("UTF-8"));
	}

	public static class FileConfiguration extends LinkedHashMap<String, Object> {
		public String getString(String path) {
			// Looks up a top-level key only, so dotted paths are not followed, and a non-string
			// value throws ClassCastException.
			return (String) get(path);
		}
	}
}
