// Stand-in for the Bukkit API (see README): a command declared in plugin.yml, run as a server does.
package org.bukkit.command;

public class Command {
	private final String name;
	private final String usage;
	private final String permission;
	private String permissionMessage;
	private CommandExecutor executor;

	public Command(String name, String usage, String permission) {
		this.name = name;
		this.usage = usage;
		this.permission = permission;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setPermissionMessage(String permissionMessage) {
		this.permissionMessage = permissionMessage;
	}

	/** A sender without the permission gets the permission message; an executor's false, the usage. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (permission != null && !sender.hasPermission(permission)) {
			sender.sendMessage(permissionMessage);
		} else if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return true;
	}
}
