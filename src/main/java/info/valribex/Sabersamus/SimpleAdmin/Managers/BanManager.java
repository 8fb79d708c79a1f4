package info.valribex.Sabersamus.SimpleAdmin.Managers;

import info.valribex.Sabersamus.SimpleAdmin.SimpleAdmin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Stores each ban as a lower-case player-name key set to "banned" in the Manager's ban data, and
 * saves on every change.
 */
public class BanManager {
	public static SimpleAdmin plugin;
	
	public BanManager(SimpleAdmin instance) {
		plugin = instance;
	}
	
	private StringBuilder bannedPlayers = new StringBuilder(); 
	
	public void setBanned(Player player) {
		Manager manager = plugin.getManager();
		manager.getBans().set(player.getName().toLowerCase(), "banned");
		manager.saveBans();
	}	
	
	public void setBanned(String offLinePlayer) {
		Manager manager = plugin.getManager();
		manager.getBans().set(offLinePlayer.toLowerCase(), "banned");
		manager.saveBans();
	}
	
	public void setUnBanned(OfflinePlayer player) {
		Manager manager = plugin.getManager();
		// Setting the key to null removes it, which is how an unban is stored.
		manager.getBans().set(player.getName().toLowerCase(), null);
		manager.saveBans();
	}
	
	public void setUnbanned(String offLinePlayer) {
		Manager manager = plugin.getManager();
		manager.getBans().set(offLinePlayer.toLowerCase(), null);
		manager.saveBans();
	}
	
	/**
	 * Joins the names of the players the server knows that are in the ban file.
	 */
	public String getBannedPlayers() {
		Manager manager = plugin.getManager();
		for(OfflinePlayer player : Bukkit.getOfflinePlayers()) {
			if(!manager.getBans().contains(player.getName().toLowerCase())) {
				continue;
			}
			if(bannedPlayers.length() > 0) {
				bannedPlayers.append(ChatColor.BLUE + ", " + ChatColor.RED);
			}
			bannedPlayers.append(player.getName());
		}
		return bannedPlayers.toString();
	}
}
