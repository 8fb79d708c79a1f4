/*
 * Carries out /kick for one name: with exactly one argument and the simpleadmin.kick permission,
 * it finds the online player by exact name. It then kicks that player with the configured kick
 * message and broadcasts the configured kick broadcast, with %kicked and %kicker filled in.
 */
package info.valribex.Sabersamus.SimpleAdmin.Commands;

import info.valribex.Sabersamus.SimpleAdmin.Managers.Messages;
import info.valribex.Sabersamus.SimpleAdmin.SimpleAdmin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /kick <player>. An online target is kicked with the configured kick message, which
 * JoinListener recognises to drop the leave message, and the kick is announced.
 */
public class KickCommand implements CommandExecutor {
	public static SimpleAdmin plugin;
	
	public KickCommand(SimpleAdmin instance) {
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("kick")) {
			// Any other argument count, or a missing permission, falls through to return false,
			// which Bukkit answers with the command's usage.
			if(args.length == 1 && cs.hasPermission("simpleadmin.kick")) {
				Messages messages = plugin.getMessages();
				String kicker = cs instanceof Player ? ((Player) cs).getDisplayName() : "console";
				Player target = Bukkit.getPlayerExact(args[0]);
				if(target != null) {
					target.kickPlayer(messages.getKickMessage());
					Bukkit.broadcastMessage(messages.getKickBroadcast()
							.replace("%kicked", target.getDisplayName())
							.replace("%kicker", kicker));
				} else {
					cs.sendMessage(ChatColor.RED + args[0] + " is not online");
				}
				// Returning true even for an offline name stops a usage line from following the
				// red notice.
				return true;
			}
		}
		return false;
	}
}
