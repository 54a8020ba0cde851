/*
 * Checks both config files: the JSON file death_counter_2.1.json, whose texts land in the static
 * fields of AgsDeathCounterModVariables, and the COMMON TOML file. Each test starts a server more
 * than once in the same temp dir, so a later start reads what the earlier one wrote or what the
 * test edited.
 */
package net.talrovik.deathcounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.talrovik.deathcounter.network.AgsDeathCounterModVariables;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

class ConfigTest {
	@Test
	void jsonConfigIsCreatedFormattedAndReloadedAsEdited(@TempDir Path dir) throws Exception {
		TestServer.start(dir);
		Path json = dir.resolve("config/death_counter_2.1.json");
		assertEquals("§4[§cDeath Counter§4] §f$death_player$ §chas died §6$death_count$ §ctime(s).", AgsDeathCounterModVariables.text_chat_announce);
		// Only the stored text changes; the restart must read it back rather than keep the
		// default.
		Files.writeString(json, Files.readString(json).replace("has died", "fell"));
		TestServer.start(dir);
		assertEquals("§4[§cDeath Counter§4] §f$death_player$ §cfell §6$death_count$ §ctime(s).", AgsDeathCounterModVariables.text_chat_announce);
	}

	@Test
	void jsonConfigOfAnotherVersionIsRewrittenWithDefaultsAndOneLackingKeysIsSkipped(@TempDir Path dir) throws Exception {
		Path json = dir.resolve("config/death_counter_2.1.json");
		Files.createDirectories(json.getParent());
		Files.writeString(json, "{\"Death Counter Config\": {\"Config Version\": {\"Config Version\": \"2.0\"}}}");
		// Cleared first, so the assertion shows that this start, not an earlier test, set the
		// value.
		AgsDeathCounterModVariables.config_command_get_text = "";
		TestServer.start(dir);
		assertTrue(Files.readString(json).contains("\"Config Version\": \"2.1\""));
		assertTrue(AgsDeathCounterModVariables.config_command_get_text.startsWith("§6§l[§b§lDeath Counter"));
		assertFalse(AgsDeathCounterModVariables.config_WrongVersion);
		// A file of the right version but lacking keys is skipped, so the value from the previous
		// start remains.
		Files.writeString(json, "{\"Death Counter Config\": {\"Config Version\": {\"Config Version\": \"2.1\"}}}");
		TestServer.start(dir);
		assertTrue(AgsDeathCounterModVariables.config_command_get_text.startsWith("§6§l[§b§lDeath Counter"));
	}

	@Test
	void tomlConfigIsWrittenWithCommentsAndAnEditedValueIsUsed(@TempDir Path dir) throws Exception {
		TestServer.start(dir);
		Path toml = dir.resolve("config/ags_death_counter-common.toml");
		assertTrue(Files.readString(toml).contains("#Here you can change the item name.\n\tdisplay_name = \"§c§l$player$'s Death Note\""));
		// The edited name keeps $player$, which is filled with the player's name when the note is
		// given on respawn.
		Files.writeString(toml, Files.readString(toml).replace("'s Death Note", "'s Last Words"));
		MinecraftServer server = TestServer.start(dir);
		ServerPlayer steve = server.respawn(server.join("Steve", false), false);
		assertEquals("§c§lSteve's Last Words", steve.inventory.get(0).getHoverName().getString());
	}
}
