// Stand-in for the Minecraft server (see README): loads one plug-in from its plugin.yml into
// plugins/<name>/ and takes console lines. What a server shows is printed as plain lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PrintStream out;
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Map<String, OfflinePlayer> known = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private JavaPlugin plugin;

	public Server(PrintStream out, File pluginsFolder) {
		this.out = out;
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
	}

	/** Usage: java -jar bukkit-stand-in-1.0.jar <plug-in jar>, console lines on standard input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out, new File("plugins"));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public JavaPlugin load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			} else if (words[0].equals("join")) {
				join(words[1], words.length > 2 && words[2].equals("op"));
			} else if (words[0].equals("as")) {
				Player player = getPlayerExact(words[1]);
				if (player == null) {
					print(words[1] + " is not online");
				} else {
					dispatch(player, Arrays.copyOfRange(words, 2, words.length));
				}
			} else {
				dispatch(console, words);
			}
		}
		plugin.onDisable();
	}

	private void dispatch(CommandSender sender, String[] words) {
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void join(String name, boolean op) {
		Player player = new Player(this, name, op);
		PlayerLoginEvent event = new PlayerLoginEvent(player);
		pluginManager.callEvent(event);
		if (event.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name + " was refused: " + event.getKickMessage());
			return;
		}
		online.put(name.toLowerCase(), player);
		known.put(name.toLowerCase(), player);
		print(name + " joined the game");
	}

	public void kick(Player player, String reason) {
		// The kick event here cannot be cancelled, unlike in Bukkit, where a handler may cancel
		// the kick.
		PlayerKickEvent event = new PlayerKickEvent(reason, player.getName() + " left the game");
		pluginManager.callEvent(event);
		online.remove(player.getName().toLowerCase());
		print(player.getName() + " was kicked: " + event.getReason());
		if (event.getLeaveMessage() != null) {
			broadcastMessage(event.getLeaveMessage());
		}
	}

	public void print(String line) {
		out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	Player getPlayerExact(String name) {
		return online.get(name.toLowerCase());
	}

	OfflinePlayer getOfflinePlayer(String name) {
		return known.getOrDefault(name.toLowerCase(), () -> name);
	}

	OfflinePlayer[] getOfflinePlayers() {
		// Only players who joined during this run are known, whereas a real server also returns
		// players from its saved player data.
		return known.values().toArray(new OfflinePlayer[0]);
	}

	void broadcastMessage(String message) {
		print("[broadcast] " + message);
	}
}
