package net.talrovik.deathcounter.procedures;

import javax.annotation.Nullable;

import net.talrovik.deathcounter.configuration.ConfigConfiguration;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

/**
 * Once the server has started, shows the death count in the player list, the sidebar and below
 * the names, each where the config enables it.
 */
@EventBusSubscriber
public class ScoreboardDisplayProcedure {
	@SubscribeEvent
	public static void onServerStarted(ServerStartedEvent event) {
		execute(event, event.getServer().getScoreboard());
	}

	private static void execute(@Nullable Event event, Scoreboard _sc) {
		Objective _so = DeathCountScoreProcedure.objective(_sc);
		if (ConfigConfiguration.ENABLED_PLAYERLIST_UI.get())
			_sc.setDisplayObjective(DisplaySlot.LIST, _so);
		if (ConfigConfiguration.ENABLED_SIDEBAR_UI.get())
			_sc.setDisplayObjective(DisplaySlot.SIDEBAR, _so);
		if (ConfigConfiguration.ENABLED_BELOWNAME_UI.get())
			_sc.setDisplayObjective(DisplaySlot.BELOW_NAME, _so);
	}
}
