package net.talrovik.deathcounter.procedures;

import net.talrovik.deathcounter.AgsDeathCounterMod;

/**
 * Logs the placeholders that the config texts may use. Runs after each load of the config.
 */
public class VariableListCreateProcedure {
	public static void execute() {
		AgsDeathCounterMod.LOGGER.info("[Death Counter] Placeholders you can use in the texts:");
		AgsDeathCounterMod.LOGGER.info("[Death Counter] Death announcement: $death_player$, $death_count$, $time$, $x$, $y$, $z$");
		AgsDeathCounterMod.LOGGER.info("[Death Counter] Death Note: $player$ (name), $death_count$, $date$, $time$, $x$, $y$, $z$");
		AgsDeathCounterMod.LOGGER.info("[Death Counter] Commands: $player$, $count$, $death_count$");
	}
}
