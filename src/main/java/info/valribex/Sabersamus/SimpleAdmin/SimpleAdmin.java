/*
 * Plugin entry point. onEnable registers the ban, kick and unban executors, loads the ban data and
 * config, and registers JoinListener. onDisable saves the ban data. Each getter builds a fresh
 * object per call, so nothing held by one instance carries over to the next call, and each
 * constructor overwrites its class's static plugin field.
 */
package info.valribex.Sabersamus.SimpleAdmin;

import info.valribex.Sabersamus.SimpleAdmin.Commands.BanCommand;
import info.valribex.Sabersamus.SimpleAdmin.Commands.KickCommand;
import info.valribex.Sabersamus.SimpleAdmin.Commands.UnbanCommand;
import info.valribex.Sabersamus.SimpleAdmin.Listeners.JoinListener;
import info.valribex.Sabersamus.SimpleAdmin.Managers.BanManager;
import info.valribex.Sabersamus.SimpleAdmin.Managers.Config;
import info.valribex.Sabersamus.SimpleAdmin.Managers.IPManager;
import info.valribex.Sabersamus.SimpleAdmin.Managers.IpBanManager;
import info.valribex.Sabersamus.SimpleAdmin.Managers.Manager;
import info.valribex.Sabersamus.SimpleAdmin.Managers.Messages;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleAdmin extends JavaPlugin {
	

    @Override
    public void onDisable() {
    	// Plugin shutdown logic
    	Logger log = getLogger();
    	// BanManager's set methods already save after each change; this is a final save at
    	// shutdown.
    	getManager().saveBans();
    	log.info("SimpleBan has been disabled");
    }

    @Override
    public void onEnable() {
    	// Plugin startup logic
    	// Plugin registration and stuff
    	Logger log = getLogger();
    	registerCommands(this);
        getManager().loadBans();
        getSettings().loadConfig();
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new JoinListener(this), this);
        
        log.info("SimpleBan " + getDescription().getVersion() + " has been enabled");
    }
    
    /*
     * Method for registering the command executors.
     * Permission messages are set as well.
     */
    private void registerCommands(SimpleAdmin simpleBan) {
    	// Register command executors and permission messages
    	getCommand("ban").setExecutor(new BanCommand(this));
    	// Bukkit shows this text when the sender lacks the permission declared for the command.
    	// BanCommand's own permission check does not use it.
    	getCommand("ban").setPermissionMessage(ChatColor.RED + "You don't have permissions for /ban");
    	getCommand("kick").setExecutor(new KickCommand(this));
    	getCommand("kick").setPermissionMessage(ChatColor.RED + "You don't have permissions for /kick");
    	getCommand("unban").setExecutor(new UnbanCommand(this));
    	getCommand("unban").setPermissionMessage(ChatColor.RED + "You don't have permission for /unban");    	
    }
    
    /*
     * Convenience getters: each call creates a new instance of the requested class.
     */
    public Manager getManager() {
    	// Because every call returns a new Manager, the saveBans in onDisable and each BanManager
    	// change act through separate instances.
    	return new Manager(this);
    }
    
    public BanManager getBansManager() {
    	return new BanManager(this);
    }
    
    public Config getSettings() {
    	return new Config(this);
    }
    
    public Messages getMessages() {
    	return new Messages(this);
    }
    
    public IPManager getIpManager() {
    	// IPManager keeps its loaded file in instance fields, so each new instance reads Banned
    	// IPs.yml again on its first getIp.
    	return new IPManager(this);
    }
    
    public IpBanManager getIpBanManger() {
    	return new IpBanManager(this);
    }
}
