package net.talrovik.deathcounter.procedures;

import net.talrovik.deathcounter.configuration.ConfigConfiguration;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Returns the entity's total deaths, its score in AGS_DC_death_count. The objective is created
 * when absent, named on the UI by the config's text.
 */
public class DeathCountScoreProcedure {
	public static ScoreAccess execute(Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective(_sc));
	}

	public static Objective objective(Scoreboard _sc) {
		Objective _so = _sc.getObjective("AGS_DC_death_count");
		if (_so == null)
			_so = _sc.addObjective("AGS_DC_death_count", ObjectiveCriteria.DUMMY, Component.literal(ConfigConfiguration.TEXT_NAME_UI.get()), ObjectiveCriteria.RenderType.INTEGER, true, null);
		return _so;
	}
}
