/*
 * Runs /deathcounter on a TestServer as a joined player and compares the lines that player
 * received during the call; totals are read back from the AGS_DC_death_count score. Players joined
 * with true can use the operator subcommands; those joined with false cannot.
 */
package net.talrovik.deathcounter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

class CommandTest {
	/**
	 * For a plain user, the help list both opens and closes with this line.
	 */
	private static final String HEADER = "chat: §6§l------------§6§l[§b§lDeath Counter§6§l]§6§l------------";

	/**
	 * Starting at the earlier size leaves out messages from before the call, such as those from
	 * joining.
	 */
	private static List<String> run(MinecraftServer server, ServerPlayer sender, String command) {
		int before = sender.received.size();
		server.getCommands().performPrefixedCommand(sender.createCommandSourceStack(), command);
		return sender.received.subList(before, sender.received.size());
	}

	@Test
	void operatorsChangeTheTotalAndEveryoneReadsIt(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		ServerPlayer steve = server.join("Steve", true);
		ServerPlayer alex = server.join("Alex", false);
		assertEquals(List.of("chat: §6§l[§b§lDeath Counter§6§l] §fYou have added §b§l3§f death(s) to §6§lAlex §fdeath(s). Now: §e3."), run(server, steve, "/deathcounter add Alex 3"));
		// 3 plus 2 through Integer::sum gives 5, which Alex, without permission, may still read
		// with get.
		run(server, steve, "/deathcounter add Alex 2");
		assertEquals(List.of("chat: §6§l[§b§lDeath Counter§6§l] §6Alex §fhas died §e5 §ftime(s)."), run(server, alex, "/deathcounter get Alex"));
		assertEquals(List.of("chat: §6§l[§b§lDeath Counter§6§l] §fYou set §b§l7§f of §6§lAlex §fdeath(s)."), run(server, steve, "/deathcounter set Alex 7"));
		assertEquals(7, TestServer.score(server, "AGS_DC_death_count", "Alex"));
		// reset sends its own text, which this test leaves unchecked; only the score is asserted.
		run(server, steve, "/deathcounter reset Alex");
		assertEquals(0, TestServer.score(server, "AGS_DC_death_count", "Alex"));
	}

	@Test
	void refusedCommandsChangeNothing(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		ServerPlayer steve = server.join("Steve", true);
		ServerPlayer alex = server.join("Alex", false);
		// The add node is hidden from Alex, so Brigadier reports the command as unknown rather
		// than forbidden.
		assertEquals(List.of("error: Unknown or incomplete command: deathcounter add Alex 1"), run(server, alex, "/deathcounter add Alex 1"));
		assertEquals(List.of("error: No player was found"), run(server, steve, "/deathcounter get Nobody"));
		assertEquals(List.of("error: Integer must not be less than 0, found -2"), run(server, steve, "/deathcounter set Alex -2"));
		// None of the three refused calls reached the score.
		assertEquals(0, TestServer.score(server, "AGS_DC_death_count", "Alex"));
	}

	@Test
	void helpListsWhatTheSenderMayUse(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		List<String> admin = run(server, server.join("Steve", true), "/deathcounter help");
		assertEquals(List.of(HEADER, "chat: §f§l/deathcounter §c§ladd §e§l<@player> §b§l<amount>"), admin.subList(0, 2));
		// The admin list has six lines in all, while the user list holds only the get line between
		// two headers.
		assertEquals(6, admin.size());
		assertEquals(List.of(HEADER, "chat: §f§l/deathcounter §c§lget §e§l<@player> ", HEADER), run(server, server.join("Alex", false), "/deathcounter help"));
	}

	@Test
	void aCommandTurnedOffDoesNothing(@TempDir Path dir) throws Exception {
		// The extra strings set the [command] switches for add and help to false.
		MinecraftServer server = TestServer.start(dir, "[command]", "\"(_add)_enabled\" = false", "\"(_help)_enabled\" = false");
		ServerPlayer steve = server.join("Steve", true);
		// A disabled subcommand returns before sending anything, so the sender sees no message at
		// all.
		assertEquals(List.of(), run(server, steve, "/deathcounter add Steve 3"));
		assertEquals(List.of(), run(server, steve, "/deathcounter help"));
		assertEquals(0, TestServer.score(server, "AGS_DC_death_count", "Steve"));
	}
}
