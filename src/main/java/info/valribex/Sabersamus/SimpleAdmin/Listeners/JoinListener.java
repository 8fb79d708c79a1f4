/*
 * Enforces stored bans at login and hides leave messages for kicks. A login whose lower-cased name
 * is a key in the ban data is refused with the configured reject message. A kick whose reason
 * equals the configured kick message, ignoring case, gets no leave message.
 */
package info.valribex.Sabersamus.SimpleAdmin.Listeners;

import info.valribex.Sabersamus.SimpleAdmin.SimpleAdmin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinListener implements Listener {
	public static SimpleAdmin plugin;
	
	public JoinListener(SimpleAdmin instance) {
		plugin = instance;
	}
	
	/**
	 * ignoreCancelled = false means this runs even after another listener cancelled the event.
	 */
	@EventHandler(ignoreCancelled = false, priority = EventPriority.MONITOR)
	public void onJoin(PlayerLoginEvent event) {
		Player player = event.getPlayer();
		// BanManager writes lower-case keys, so a player named Alex matches a ban stored as alex.
		if(plugin.getManager().getBans().contains(player.getName().toLowerCase())) {
			event.disallow(PlayerLoginEvent.Result.KICK_BANNED, plugin.getMessages().getRejectMessage());
		}
	}
	
	@EventHandler (ignoreCancelled = false, priority = EventPriority.MONITOR)
	public void onKick(PlayerKickEvent event) {
		if(event.getReason().equalsIgnoreCase(plugin.getMessages().getKickMessage())) {
			event.setLeaveMessage(null);
		}
	}
}
