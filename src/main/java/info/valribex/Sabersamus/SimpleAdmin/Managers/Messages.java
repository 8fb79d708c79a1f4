/*
 * Reads the player-facing texts from the Messages section of the plugin config, fetching the
 * config anew through getSettings on every call. It turns &-colour codes into the section-sign
 * codes Minecraft renders.
 */
package info.valribex.Sabersamus.SimpleAdmin.Managers;

import info.valribex.Sabersamus.SimpleAdmin.SimpleAdmin;

public class Messages {
	public static SimpleAdmin plugin;
	
	public Messages(SimpleAdmin instance) {
		plugin = instance;
	}
	
	// Configured messages, with & colour codes translated
	public String getBanMessage() {
		// The regex matches & followed by 0-9, a-f or k, so "&cBanned" becomes "§cBanned".
		// Uppercase letters and other codes such as &l stay as typed.
		return plugin.getSettings().getConfig().getString("Messages.ban-message")
				.replaceAll("(&([a-fk0-9]))", "\u00A7$2");
	}
	
	public String getBanBroadcast() {
		return plugin.getSettings().getConfig().getString("Messages.ban-broadcast")
				.replaceAll("(&([a-fk0-9]))", "\u00A7$2");
	}
	
	public String getKickMessage() {
		return plugin.getSettings().getConfig().getString("Messages.kick-message")
				.replaceAll("(&([a-fk0-9]))", "\u00A7$2");
	}	
	
	public String getKickBroadcast() {
		return plugin.getSettings().getConfig().getString("Messages.kick-broadcast")
				.replaceAll("(&([a-fk0-9]))", "\u00A7$2");
	}
	
	public String getRejectMessage() {
		return plugin.getSettings().getConfig().getString("Messages.reject-login-message")
				.replaceAll("(&([a-fk0-9]))", "\u00A7$2");
	}
}
