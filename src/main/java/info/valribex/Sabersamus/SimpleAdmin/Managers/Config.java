package info.valribex.Sabersamus.SimpleAdmin.Managers;

import info.valribex.Sabersamus.SimpleAdmin.SimpleAdmin;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * The messages config: config.yml in the plugin data folder, with the jar's config.yml as defaults.
 */
public class Config {
	public static SimpleAdmin plugin;
	
	public Config(SimpleAdmin instance) {
		plugin = instance;
	}
	
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		plugin.saveConfig();
	}
	
	public FileConfiguration getConfig() {
		return plugin.getConfig();
	}
}
