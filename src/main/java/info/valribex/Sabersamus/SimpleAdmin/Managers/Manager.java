/*
 * Holds the ban list as YAML in Banned Players.yml in the plugin data folder, with the jar's file
 * of that name as defaults. getBans loads it lazily through reloadBans, and saveBans writes it
 * back. loadBans saves once so that missing defaults are copied into the file.
 */
package info.valribex.Sabersamus.SimpleAdmin.Managers;

import info.valribex.Sabersamus.SimpleAdmin.SimpleAdmin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The ban file, "Banned Players.yml", kept as IPManager keeps IP bans.
 */
public class Manager {
	public static SimpleAdmin plugin;
	
	public Manager(SimpleAdmin instance) {
		plugin = instance;
	}
	
	private FileConfiguration bans = null;
	private File bansFile = null;
	
	public void loadBans() {
		getBans().options().copyDefaults(true);
		saveBans();
	}
	
	public void reloadBans() {
		if (bansFile == null) {
			bansFile = new File(plugin.getDataFolder(), "Banned Players.yml");
		}
		// Rereading replaces the whole in-memory copy, so changes not yet saved are lost.
		bans = YamlConfiguration.loadConfiguration(bansFile);
		InputStream defConfigStream = plugin.getResource("Banned Players.yml");
		if (defConfigStream != null) {
			bans.setDefaults(YamlConfiguration.loadConfiguration(defConfigStream));
		}
	}
	
	public FileConfiguration getBans() {
		if (bans == null) {
			reloadBans();
		}
		return bans;
	}
	
	public void saveBans() {
		// Before the first getBans nothing is loaded, so nothing is written.
		if (bans != null && bansFile != null) {
			try {
				bans.save(bansFile);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
}
