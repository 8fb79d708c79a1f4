package info.valribex.Sabersamus.SimpleAdmin.Managers;

import info.valribex.Sabersamus.SimpleAdmin.SimpleAdmin;

import org.bukkit.entity.Player;

public class IpBanManager {
	public static SimpleAdmin plugin;

	public IpBanManager(SimpleAdmin instance) {
		plugin = instance;
	}

	public void banIp(Player player) {
		IPManager manager = plugin.getIpManager();
		// The key is the player's IP address. Dots in it split the key into nested YAML sections.
		manager.getIp().set(player.getAddress().getAddress().getHostAddress(), "banned");
		manager.saveIp();
	}

	public void unbanIp (String ipAdress) {
		IPManager manager = plugin.getIpManager();
		// A null value removes the key before saving.
		manager.getIp().set(ipAdress, null);
		manager.saveIp();
	}
}
