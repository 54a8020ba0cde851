package net.talrovik.deathcounter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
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
	private static ServerPlayer diedAndRespawned(MinecraftServer server) {
		ServerPlayer steve = server.join("Steve", false);
		AgsDeathCounterModVariables.PlayerVariables vars = steve.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES);
		vars.AGS_DC_latest_death_x = 10.5;
		vars.AGS_DC_latest_death_y = 64;
		vars.AGS_DC_latest_death_z = -5;
		vars.AGS_DC_latest_death_count = 3;
		vars.AGS_DC_latest_lived = 1.5;
		vars.AGS_DC_latest_death_date = "2026.12.17";
		vars.AGS_DC_latest_death_playername = "Steve";
		return server.respawn(steve);
	}

	@Test
	void respawnGivesOneNoteWithTheDeathDataAndResetsIt(@TempDir Path dir) throws Exception {
		ServerPlayer steve = diedAndRespawned(TestServer.start(dir));
		assertEquals(1, steve.inventory.size());
		ItemStack note = steve.inventory.get(0);
		assertEquals("§c§lSteve's Death Note", note.getHoverName().getString());
		assertEquals("{AGS_DC_latest_death_x=10.5, AGS_DC_latest_death_y=64.0, AGS_DC_latest_death_z=-5.0, AGS_DC_latest_lived=1.5, AGS_DC_latest_death_count=3.0, "
				+ "AGS_DC_latest_death_date=2026.12.17, AGS_DC_latest_death_playername=Steve}", note.get(DataComponents.CUSTOM_DATA).toString());
		AgsDeathCounterModVariables.PlayerVariables vars = steve.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES);
		assertEquals(List.of(0.0, 0.0, ""), List.of(vars.AGS_DC_latest_death_x, vars.AGS_DC_latest_death_count, vars.AGS_DC_latest_death_date));
	}

	@Test
	void noteTooltipShowsItsValuesAndOtherItemsGetNoLore(@TempDir Path dir) throws Exception {
		MinecraftServer server = TestServer.start(dir);
		ServerPlayer steve = diedAndRespawned(server);
		assertEquals(List.of("§c§lSteve's Death Note", "§fDeath Count: §c3", "§fWhere: X: §610.5§f, Y: §664§f, Z: §6-5", "§fDate: §c2026.12.17", "§fTime Lived: §61.5 §fHour"),
				server.hover(steve.inventory.get(0)).stream().map(Component::getString).toList());
		assertEquals(1, server.hover(new ItemStack(Items.PAPER)).size());
	}
}
