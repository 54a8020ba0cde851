package net.talrovik.deathcounter;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class DeathNoteTest {
	private static final String TODAY = DateTimeFormatter.ofPattern("yyyy.MM.dd").format(LocalDate.now());

	/** Steve lives three minutes at 10.5 64 -5, dies there and respawns. */
	private static ServerPlayer diedAndRespawned(MinecraftServer server) {
		ServerPlayer steve = server.join("Steve", false);
		steve.setPos(10.5, 64, -5);
		server.tick(3600);
		server.kill(steve);
		return server.respawn(steve);
	}

	@Test
	void respawnGivesOneNoteWithTheDeathDataAndResetsIt(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		ServerPlayer steve = diedAndRespawned(server);
		assertEquals(1, steve.inventory.size());
		ItemStack note = steve.inventory.get(0);
		assertEquals("§c§lSteve's Death Note", note.getHoverName().getString());
		assertEquals("{AGS_DC_latest_death_x=10.5, AGS_DC_latest_death_y=64.0, AGS_DC_latest_death_z=-5.0, AGS_DC_latest_lived=0.05, AGS_DC_latest_death_count=1.0, "
				+ "AGS_DC_latest_death_date=" + TODAY + ", AGS_DC_latest_death_playername=Steve}", note.get(DataComponents.CUSTOM_DATA).toString());
		AgsDeathCounterModVariables.PlayerVariables vars = steve.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES);
		assertEquals(List.of(0.0, 0.0, ""), List.of(vars.AGS_DC_latest_death_x, vars.AGS_DC_latest_death_count, vars.AGS_DC_latest_death_date));
		assertEquals(0, TestServer.score(server, "AGS_DC_time_lived", "Steve"));
	}

	@Test
	void noNoteWhileTheItemIsTurnedOff(@TempDir Path dir) throws Exception {
		assertEquals(List.of(), diedAndRespawned(TestServer.start(dir, "[item]", "enabled = false")).inventory);
	}

	@Test
	void noteTooltipShowsItsValuesAndOtherItemsGetNoLore(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		ServerPlayer steve = diedAndRespawned(server);
		assertEquals(List.of("§c§lSteve's Death Note", "§fDeath Count: §c1", "§fWhere: X: §610.5§f, Y: §664§f, Z: §6-5", "§fDate: §c" + TODAY, "§fTime Lived: §60.05 §fHour"),
				server.hover(steve.inventory.get(0)).stream().map(Component::getString).toList());
		assertEquals(1, server.hover(new ItemStack(Items.PAPER)).size());
	}
}
