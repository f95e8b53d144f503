/*
 * Tests the heal plugin end to end: each test feeds text lines to Server.run as if typed at a
 * console, then compares players' toString state and messages with exact strings. Before each test
 * the plugin starts in a fresh temporary folder. Ann (survival) and Cy (creative), both with the
 * heal and healrod permissions, and Bob (survival, no permissions) join at health 5.0 and food 3.
 * HURT is an untouched player's state and ROD is the held rod.
 */
package hu.nortato.heal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.List;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class mainTest {
	static final String HURT = " health 5.0 food 3 [] ", ROD = "1 BLAZE_ROD §6Heal Rod {ARROW_DAMAGE=1} [HIDE_ENCHANTS]";
	static final String PLAYER_ONLY = "§cYou need to be a player to do this command!";
	@TempDir
	File plugins;
	Server server = new Server();

	@BeforeEach
	void start() throws Exception {
		server.start(plugins);
		String permissions = " healplugin.command.heal healplugin.command.healrod";
		run("join Ann SURVIVAL 5 3" + permissions, "join Cy CREATIVE 5 3" + permissions, "join Bob SURVIVAL 5 3");
	}

	void run(String... lines) throws Exception {
		for (String line : lines) server.run(line);
	}

	String last(String name) {
		// A null name reads the console's messages; an empty list makes get(-1) throw.
		List<String> messages = (name == null ? server.getConsoleSender() : server.getPlayer(name)).getMessages();
		return messages.get(messages.size() - 1);
	}

	String state(String name) {
		return server.getPlayer(name).toString();
	}

	void assertHealed(String name) {
		// Healed means full health and food, one level-up sound, an empty hand and the green
		// notice, all in one string.
		assertEquals(name + " SURVIVAL health 20.0 food 20 [ENTITY_PLAYER_LEVELUP] null: §aYou have been healed!", state(name) + ": " + last(name));
	}

	@Test
	void enableAndDisable() throws Exception {
		// The file exists only because the plugin saved its default config into HEAL during
		// start(); the second start below reads the edited copy.
		Path file = plugins.toPath().resolve("HEAL/config.yml");
		Files.writeString(file, Files.readString(file).replace("Heal Rod", "Edited"));
		server = new Server();
		var plugin = server.start(plugins);
		plugin.onDisable();
		List<String> console = server.getConsoleSender().getMessages();
		// Indices 2 and 6 count console messages from this second start's enable and disable, so
		// any added message shifts them.
		assertEquals(List.of("§aVersion: 1.0", "§6GoodBye!", "§6Edited"), List.of(console.get(2), console.get(6), plugin.getConfig().getString("name")));
	}

	@Test
	void crafting() throws Exception {
		String apples = " GOLDEN_APPLE".repeat(4);
		run("Bob craft" + apples + " BLAZE_ROD" + apples, "Ann craft" + apples + apples + " GOLDEN_APPLE");
		assertEquals(List.of("Bob SURVIVAL" + HURT + ROD, "Ann SURVIVAL" + HURT + "null"), List.of(state("Bob"), state("Ann")));
	}

	@Test
	void rightClick() throws Exception {
		run("Ann /healrod", "Ann click", "Cy /healrod", "Cy click", "Bob click");
		server.getPlayer("Bob").setItemInHand(new ItemStack(Material.GOLDEN_APPLE, 1));
		run("Bob click");
		assertHealed("Ann");
		// Cy's list holds one message, so neither /healrod nor the off-hand event sends Cy
		// anything; Bob, holding nothing and then an apple, stays unchanged.
		assertEquals(List.of("Cy CREATIVE" + HURT + ROD, List.of("§cWrong game mode!"), "Bob SURVIVAL" + HURT + "1 GOLDEN_APPLE null {} []"), List.of(state("Cy"), server.getPlayer("Cy").getMessages(), state("Bob")));
	}

	@Test
	void healrod() throws Exception {
		run("Ann /healrod", "Ann /healrod now", "Bob /healrod", "/healrod");
		assertEquals(List.of("Ann SURVIVAL" + HURT + ROD, "§cUsage: / <command>", "§cNo permission!", PLAYER_ONLY), List.of(state("Ann"), last("Ann"), last("Bob"), last(null)));
	}

	@Test
	void heal() throws Exception {
		run("Ann /heal", "Cy /heal", "Bob /heal", "/heal");
		assertHealed("Ann");
		assertEquals(List.of("§cWrong game mode!", "§cNo permission!", PLAYER_ONLY), List.of(last("Cy"), last("Bob"), last(null)));
	}

	@Test
	void healPlayer() throws Exception {
		run("Ann /heal Bob", "Ann /heal Cy", "Ann /heal Nobody");
		assertHealed("Bob");
		// Ann gets exactly two replies, so a heal refused for Cy's game mode tells only Cy.
		assertEquals(List.of("§aPlayer healed!", "§cThat player is not online!"), server.getPlayer("Ann").getMessages());
		assertEquals(List.of("Cy CREATIVE" + HURT + "null", "§cYou can't be healed in this game mode!"), List.of(state("Cy"), last("Cy")));
	}
}
