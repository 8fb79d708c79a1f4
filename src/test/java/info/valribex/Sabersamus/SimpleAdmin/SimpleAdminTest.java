/*
 * Drives SimpleAdmin end to end: run builds a server over a fresh temporary plugins folder, loads
 * the plugin from the test class path and feeds it script lines, returning everything printed. A
 * line is join <name> [op], as <player> <command...> for a player's command, or a bare console
 * command. The plugin is disabled when the script ends. Tests check that output and the YAML files
 * left under SimpleAdmin/.
 */
package info.valribex.Sabersamus.SimpleAdmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each job run through the stand-in server, which loads SimpleAdmin from the built plugin.yml. */
public class SimpleAdminTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private SimpleAdmin plugin;

	private String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(out, true, "UTF-8"), plugins.getRoot());
		// Kept so that tests can call the plugin's managers after the script has run and the
		// plugin is disabled.
		plugin = (SimpleAdmin) server.load(getClass().getClassLoader());
		server.run(new BufferedReader(new StringReader(lines)));
		return out.toString("UTF-8");
	}

	private YamlConfiguration file(String name) {
		// Read fresh from disk, so these checks see only what the plugin actually saved.
		return YamlConfiguration.loadConfiguration(new File(plugins.getRoot(), "SimpleAdmin/" + name));
	}

	@Test
	public void startWritesConfigAndBanFileAndStops() throws Exception {
		String out = run("");
		assertTrue(out.contains("[SimpleAdmin] SimpleBan 1.0 has been enabled\n"));
		assertTrue(out.endsWith("[SimpleAdmin] SimpleBan has been disabled\n"));
		assertEquals("&cYou are banned from this server", file("config.yml").getString("Messages.reject-login-message"));
		assertTrue(new File(plugins.getRoot(), "SimpleAdmin/Banned Players.yml").exists());
	}

	@Test
	public void banKicksAnOnlinePlayerAndKeepsHisLeaveMessage() throws Exception {
		String out = run("join Alice op\njoin Bob\nas Alice ban Bob\n");
		assertTrue(out.contains("Bob was kicked: §cYou have been banned by §4Alice\n[broadcast] Bob left the game\n"));
		assertTrue(out.contains("[broadcast] §4Bob §chas been banned by §4Alice\n"));
		// The ban is stored under the lowercased name.
		assertEquals("banned", file("Banned Players.yml").getString("bob"));
	}

	@Test
	public void bannedNamesAreRefusedAndOthersJoin() throws Exception {
		// Banning CARL refuses Carl, so banned names match regardless of case.
		String out = run("ban CARL\njoin Carl\njoin Dave\n");
		assertTrue(out.contains("[console] §cCARL has been banned\n"));
		assertTrue(out.contains("Carl was refused: §cYou are banned from this server\n"));
		assertTrue(out.contains("Dave joined the game\n"));
	}

	@Test
	public void kickHasNoLeaveMessage() throws Exception {
		String out = run("join Alice op\njoin Bob\nas Alice kick Bob\n");
		assertTrue(out.contains("Bob was kicked: §cYou have been kicked from the server\n"
				+ "[broadcast] §4Bob §chas been kicked by §4Alice\n"));
		assertFalse(out.contains("left the game"));
	}

	@Test
	public void unbanLetsThePlayerJoinAgain() throws Exception {
		String out = run("ban Bob\nunban BOB\njoin Bob\n");
		assertTrue(out.contains("[console] §bBOB§3 has been unbanned\nBob joined the game\n"));
	}

	@Test
	public void messagesComeFromTheEditedConfig() throws Exception {
		File config = new File(plugins.newFolder("SimpleAdmin"), "config.yml");
		// Written before the server starts, so the plugin reads this kick message instead of the
		// jar's default.
		Files.writeString(config.toPath(), "Messages:\n  kick-message: '&6Out &lnow'\n");
		String out = run("join Bob\nkick Bob\n");
		assertTrue(out.contains("Bob was kicked: §6Out &lnow\n"));
	}

	@Test
	public void ipBanIsLiftedByTheAddress() throws Exception {
		run("join Bob\n");
		plugin.getIpBanManger().banIp(Bukkit.getPlayerExact("Bob"));
		assertEquals("banned", file("Banned IPs.yml").getString("127.0.0.1"));
		plugin.getIpBanManger().unbanIp("127.0.0.1");
		assertFalse(file("Banned IPs.yml").contains("127.0.0.1"));
	}

	@Test
	public void bannedListHoldsOnlyKnownBannedNames() throws Exception {
		// A, Bob and Carl joined but Dave never did, so Dave is left out of the list even though
		// he was banned.
		run("join A\njoin Bob\njoin Carl\nban A\nban Bob\nban Dave\n");
		assertEquals("A§9, §cBob", plugin.getBansManager().getBannedPlayers());
	}

	@Test
	public void refusedCommandsChangeNothing() throws Exception {
		// Bob is not an op, so his three commands are refused. ban with no name gives the usage
		// line, and kick Nobody gives the not-online notice.
		String out = run("join Bob\njoin Carl\nas Bob ban Carl\nas Bob kick Carl\nas Bob unban Carl\nban\nkick Nobody\n");
		// The trailing [SimpleAdmin] shows that the plugin's disable message follows at once, with
		// nothing printed in between.
		assertTrue(out.contains("[to Bob] §cYou don't have permissions for /ban\n"
				+ "[to Bob] §cYou don't have permissions for /kick\n"
				+ "[to Bob] §cYou don't have permission for /unban\n"
				+ "[console] /ban <player>\n"
				+ "[console] §cNobody is not online\n[SimpleAdmin]"));
		assertFalse(out.contains("kicked"));
		assertFalse(file("Banned Players.yml").contains("carl"));
	}
}
