/*
 * Holds the IP-ban YAML file "Banned IPs.yml" in the plugin's data folder. getIp loads it lazily
 * through reloadIp, layering defaults from a same-named resource in the plugin jar when one
 * exists, and saveIp writes it back. saveIp does nothing until a load has set both the data and
 * the file handle.
 */
package info.valribex.Sabersamus.SimpleAdmin.Managers;

import info.valribex.Sabersamus.SimpleAdmin.SimpleAdmin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class IPManager {
	public static SimpleAdmin plugin;
	
	public IPManager(SimpleAdmin instance) {
		plugin = instance;
	}
    // IP ban/unban
    private FileConfiguration ipbans = null;
    private File ipbansFile = null;

    public void loadIp() {
        // copyDefaults(true) makes the following save write the jar defaults into the file, so the
        // first run creates it with those entries.
        getIp().options().copyDefaults(true);
        saveIp();
    }

    public void reloadIp() {
        if (ipbansFile == null) {
            ipbansFile = new File(plugin.getDataFolder(), "Banned IPs.yml");
        }
        ipbans = YamlConfiguration.loadConfiguration(ipbansFile);

        // Look for defaults in the jar
        InputStream defConfigStream = plugin.getResource("Banned IPs.yml");
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            ipbans.setDefaults(defConfig);
        }
    }

    public FileConfiguration getIp() {
        if (ipbans == null) {
            reloadIp();
        }
        return ipbans;
    }

    public void saveIp() {
        if (ipbans != null && ipbansFile != null) {
            try {
                ipbans.save(ipbansFile);
            } catch (IOException ex) {
                // A failed write is only printed; the data in memory stays as set and the caller
                // is not told.
                ex.printStackTrace();
            }
        }
    }
}
