/*
 * Handles /ban. It looks the argument up as an online player by exact name, records the ban
 * through BanManager, kicks that player with the configured ban message and broadcasts the
 * configured ban broadcast. If no online player matches, the typed name is stored as a ban and
 * only the sender is told. Players need simpleadmin.ban, while the console only needs exactly one
 * argument. Any other case returns false.
 */
package info.valribex.Sabersamus.SimpleAdmin.Commands;

import info.valribex.Sabersamus.SimpleAdmin.Managers.BanManager;
import info.valribex.Sabersamus.SimpleAdmin.Managers.Messages;
import info.valribex.Sabersamus.SimpleAdmin.SimpleAdmin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanCommand implements CommandExecutor {
	public static SimpleAdmin plugin;
	
	public BanCommand(SimpleAdmin instance) {
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("ban")) {
			BanManager bans = plugin.getBansManager();
			Messages messages = plugin.getMessages();
			String banMessage = messages.getBanMessage();
			String banBroadcast = messages.getBanBroadcast();
			if(cs instanceof Player) {
				Player player = (Player) cs;
				// Permission and argument count are tested together, so failing either one falls
				// through to return false, which makes Bukkit show the command's usage.
				if(player.hasPermission("simpleadmin.ban") && args.length == 1) {
					Player target = Bukkit.getPlayerExact(args[0]);
					if(target != null) {
						// The ban is recorded before the kick, so the stored entry already exists
						// when the player disconnects.
						bans.setBanned(target);
						// %banner becomes the banning player's display name, so with a banner
						// named Admin, "Banned by %banner" is sent as "Banned by Admin".
						target.kickPlayer(banMessage.replace("%banner", player.getDisplayName()));
						Bukkit.broadcastMessage(banBroadcast
								.replace("%banned", target.getDisplayName())
								.replace("%banner", player.getDisplayName()));
						return true;
					} else {
						// No online player matched, so the typed argument is stored.
						String offLineTarget = args[0];
						bans.setBanned(offLineTarget);
						player.sendMessage(ChatColor.RED + offLineTarget + " has been banned");
						return true;
					}
				}
			} else {
				if(args.length == 1) {
					Player target = Bukkit.getPlayerExact(args[0]);
					if(target != null) {
						bans.setBanned(target);
						// With no player behind the command, the literal word console fills both
						// placeholders.
						target.kickPlayer(banMessage.replace("%banner", "console"));
						Bukkit.broadcastMessage(banBroadcast
								.replace("%banned", target.getDisplayName())
								.replace("%banner", "console"));
						return true;
					} else {
						String offLineTarget = args[0];
						bans.setBanned(offLineTarget);
						cs.sendMessage(ChatColor.RED + offLineTarget + " has been banned");
						return true;
					}
				}
			}
		}
		return false;
	}
}
