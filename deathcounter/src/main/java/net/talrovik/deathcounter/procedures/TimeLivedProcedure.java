/*
 * Runs after each player tick on the server. The counter lives in the player's attachment, which
 * is saved, so a partial minute carries across a save and load. PlayerDiesProcedure reads the
 * minute score and turns it into hours.
 */
package net.talrovik.deathcounter.procedures;

import javax.annotation.Nullable;

import net.talrovik.deathcounter.network.AgsDeathCounterModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Counts the ticks a player has lived. Every 1200 ticks, one minute, the AGS_DC_time_lived score
 * goes up by 1 and the tick count starts again from 0.
 */
@EventBusSubscriber
public class TimeLivedProcedure {
	/**
	 * PlayerTickEvent fires on both logical sides; execute skips the client.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null || entity.level().isClientSide())
			return;
		AgsDeathCounterModVariables.PlayerVariables _vars = entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES);
		_vars.AGS_DC_time_lived = _vars.AGS_DC_time_lived + 1;
		// Example: ticks 1 to 1199 leave no objective; the 1200th tick creates it with score 1,
		// and 2400 ticks give 2.
		if (_vars.AGS_DC_time_lived >= 1200) {
			_vars.AGS_DC_time_lived = 0;
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("AGS_DC_time_lived");
			// The objective is made on first need, with its own name as display text.
			if (_so == null)
				_so = _sc.addObjective("AGS_DC_time_lived", ObjectiveCriteria.DUMMY, Component.literal("AGS_DC_time_lived"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).add(1);
		}
		_vars.markSyncDirty();
	}
}
