/*
 * Follows a death through the mod: the count, the snapshot in the player's attachment, which
 * players get each announcement, the lightning bolt, the time-lived minutes, the display slots and
 * the Death Note given on respawn. Tests turn config switches off through the extra strings passed
 * to TestServer.start.
 */
package net.talrovik.deathcounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.talrovik.deathcounter.network.AgsDeathCounterModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.scores.DisplaySlot;

class DeathTest {
	/**
	 * Must match the date pattern the note is stamped with.
	 */
	private static final String TODAY = DateTimeFormatter.ofPattern("yyyy.MM.dd").format(LocalDate.now());

	/** Steve lives three minutes at 10.5 64 -5, dies there and respawns. */
	private static ServerPlayer diedAndRespawned(MinecraftServer server) {
		ServerPlayer steve = server.join("Steve", false);
		steve.setPos(10.5, 64, -5);
		// 3600 ticks make 3 minutes, so the note later shows 3 / 60 = 0.05 hours.
		server.tick(3600);
		server.kill(steve);
		return server.respawn(steve, false);
	}

	@Test
	void deathIsCountedRecordedAndAnnouncedToTheRightPlayers(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		ServerPlayer alex = server.join("Alex", false);
		ServerPlayer steve = server.join("Steve", false);
		steve.setPos(10, 64, -5);
		server.kill(steve);
		// Two deaths give a score of 2 and a snapshot count of 2.0.
		server.kill(steve);
		assertEquals(2, TestServer.score(server, "AGS_DC_death_count", "Steve"));
		AgsDeathCounterModVariables.PlayerVariables vars = steve.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES);
		assertEquals(List.of(10.0, -5.0, 2.0, "Steve"), List.of(vars.AGS_DC_latest_death_x, vars.AGS_DC_latest_death_z, vars.AGS_DC_latest_death_count, vars.AGS_DC_latest_death_playername));
		// These arrive in the order execute sends them: title, subtitle, chat, action bar. Both
		// players get all four; the indexes skip messages each player received earlier.
		List<String> announced = List.of("title: Steve has died!", "subtitle: He/she has 2 deaths.", "chat: §4[§cDeath Counter§4] §fSteve §chas died §62 §ctime(s).", "action bar: §f§lSteve §chas died!");
		assertEquals(announced, alex.received.subList(4, 8));
		assertEquals(announced, steve.received.subList(6, 10));
		// Only Steve gets these lines. He died before a full minute, so the lived time is 0, and
		// the coordinates print without trailing zeros.
		assertEquals(List.of("chat: §4[§cDeath Counter§4] §cYou lived for §60 §chour(s)", "chat: §4[§cDeath Counter§4] §cYou have died here: §bX§6: §f10§6,§b Y§6: §f64§6, §bZ§6: §f-5"),
				steve.received.subList(10, 12));
		LightningBolt bolt = (LightningBolt) server.overworld().entities.get(1);
		// The bolt is visual only and sits at the spot of death.
		assertEquals(List.of(true, 10.0, 64.0, -5.0), List.of(bolt.isVisualOnly(), bolt.getX(), bolt.getY(), bolt.getZ()));
	}

	@Test
	void announcementsAndLightningFollowTheirSettings(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir, "[death_announcement]", "enabled-_title = false", "enabled-_subtitle = false", "enabled-_chat_announcment = false",
				"enabled-_chat_lived = false", "enabled-_died_here = false", "[misc]", "lightningon_death_enabled = false");
		ServerPlayer alex = server.join("Alex", false);
		ServerPlayer steve = server.join("Steve", false);
		server.kill(steve);
		// The count rises even when every announcement and the bolt are off.
		assertEquals(1, TestServer.score(server, "AGS_DC_death_count", "Steve"));
		assertEquals(List.of(), alex.received);
		assertEquals(List.of(), steve.received);
		assertEquals(List.of(), server.overworld().entities);
	}

	@Test
	void timeLivedGainsAMinuteEvery1200Ticks(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		server.join("Steve", false);
		server.tick(1199);
		// 1199 ticks are one short of a minute, so the objective does not exist yet.
		assertNull(server.getScoreboard().getObjective("AGS_DC_time_lived"));
		server.tick(1201);
		// 2400 ticks in all make 2 minutes.
		assertEquals(2, TestServer.score(server, "AGS_DC_time_lived", "Steve"));
	}

	@Test
	void deathCountIsShownInTheSlotsTheUiSettingsEnable(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir, "[ui]", "enabled-_sidebar = false");
		// The player-list objective shows the config's UI name; the sidebar is off, so that slot
		// alone stays empty.
		assertEquals("§f☠ §c§lDeaths§f ☠", server.getScoreboard().getDisplayObjective(DisplaySlot.LIST).getDisplayName().getString());
		assertEquals(server.getScoreboard().getObjective("AGS_DC_death_count"), server.getScoreboard().getDisplayObjective(DisplaySlot.BELOW_NAME));
		assertNull(server.getScoreboard().getDisplayObjective(DisplaySlot.SIDEBAR));
	}

	@Test
	void respawnGivesOneNoteWithTheDeathDataAndResetsIt(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		ServerPlayer steve = diedAndRespawned(server);
		assertEquals(1, steve.inventory.size());
		ItemStack note = steve.inventory.get(0);
		assertEquals("§c§lSteve's Death Note", note.getHoverName().getString());
		// The note's data mirrors the snapshot taken at death, with 0.05 hours from 3 minutes and
		// today's date.
		assertEquals("{AGS_DC_latest_death_x=10.5, AGS_DC_latest_death_y=64.0, AGS_DC_latest_death_z=-5.0, AGS_DC_latest_lived=0.05, AGS_DC_latest_death_count=1.0, "
				+ "AGS_DC_latest_death_date=" + TODAY + ", AGS_DC_latest_death_playername=Steve}", note.get(DataComponents.CUSTOM_DATA).toString());
		AgsDeathCounterModVariables.PlayerVariables vars = steve.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES);
		// Once the note is given, the snapshot is back at its defaults and the time-lived score is
		// at 0.
		assertEquals(List.of(0.0, 0.0, ""), List.of(vars.AGS_DC_latest_death_x, vars.AGS_DC_latest_death_count, vars.AGS_DC_latest_death_date));
		assertEquals(0, TestServer.score(server, "AGS_DC_time_lived", "Steve"));
	}

	@Test
	void leavingTheEndGivesNoNoteAndKeepsTimeLived(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		ServerPlayer steve = server.join("Steve", false);
		server.tick(3600);
		// Returning from the End is not a death, so no note is given and the 3 minutes stay.
		assertEquals(List.of(), server.respawn(steve, true).inventory);
		assertEquals(3, TestServer.score(server, "AGS_DC_time_lived", "Steve"));
	}

	@Test
	void noNoteWhileTheItemIsTurnedOff(@TempDir Path dir) throws Exception {
		assertEquals(List.of(), diedAndRespawned(TestServer.start(dir, "[item]", "enabled = false")).inventory);
	}

	@Test
	void noteTooltipShowsItsValuesAndOtherItemsGetNoLore(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		ServerPlayer steve = diedAndRespawned(server);
		// The tooltip prints the note's values, with 64.0 shown as 64 and -5.0 as -5.
		assertEquals(List.of("§c§lSteve's Death Note", "§fDeath Count: §c1", "§fWhere: X: §610.5§f, Y: §664§f, Z: §6-5", "§fDate: §c" + TODAY, "§fTime Lived: §60.05 §fHour"),
				server.hover(steve.inventory.get(0)).stream().map(Component::getString).toList());
		// An item without the note's data keeps only its name line.
		assertEquals(1, server.hover(new ItemStack(Items.PAPER)).size());
	}
}
