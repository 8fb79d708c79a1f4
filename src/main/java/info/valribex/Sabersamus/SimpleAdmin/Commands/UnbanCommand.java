/*
 * Handles /unban by removing the lower-cased name from the ban data through BanManager and then
 * confirming to the sender. Unlike /ban, it resolves the argument with Bukkit.getOfflinePlayer, so
 * players who are not online can be matched. The raw typed argument is used only when that lookup
 * yields null. Players need simpleadmin.unban, while the console only needs exactly one argument.
 */
package info.valribex.Sabersamus.SimpleAdmin.Commands;

import info.valribex.Sabersamus.SimpleAdmin.Managers.BanManager;
import info.valribex.Sabersamus.SimpleAdmin.SimpleAdmin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnbanCommand implements CommandExecutor {
	public static SimpleAdmin plugin;

	public UnbanCommand(SimpleAdmin instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("unban")) {
			BanManager bans = plugin.getBansManager();
			if(cs instanceof Player) {
				Player player = (Player) cs;
				if(player.hasPermission("simpleadmin.unban") && args.length == 1) {
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
					if(target != null) {
						// The removed key is the looked-up player's name in lower case, which
						// matches how BanManager stored the ban, whatever case was typed.
						bans.setUnBanned(target);
						player.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.DARK_AQUA + " has been unbanned");
						return true;
					} else {
						String nullTarget = args[0];
						bans.setUnbanned(nullTarget);
						player.sendMessage(ChatColor.AQUA + nullTarget + ChatColor.DARK_AQUA + " has been unbanned");
						return true;
					}
				}
			} else {
				if(args.length == 1) {
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
					if(target != null) {
						bans.setUnBanned(target);
						cs.sendMessage(ChatColor.AQUA + target.getName() + ChatColor.DARK_AQUA + " has been unbanned");
						return true;
					} else {
						String nullTarget = args[0];
						bans.setUnbanned(nullTarget);
						cs.sendMessage(ChatColor.AQUA + nullTarget + ChatColor.DARK_AQUA + " has been unbanned");
						return true;
					}
				}
			}
		}
		return false;
	}
}
