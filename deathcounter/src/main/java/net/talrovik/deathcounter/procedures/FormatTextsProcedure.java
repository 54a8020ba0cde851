/*
 * Converts the single-character $x$ codes in the shared sentText field into section-sign
 * formatting codes, so callers must set sentText first.
 */
package net.talrovik.deathcounter.procedures;

import net.talrovik.deathcounter.network.AgsDeathCounterModVariables;

public class FormatTextsProcedure {

	// Turns $x$ placeholders in sentText into section-sign formatting codes
	public static String execute() {
		// Each code maps to the same character except $u$, which becomes underline §n; longer
		// placeholders survive, so "$c$died $6$$death_count$" becomes "§cdied §6$death_count$".
		return AgsDeathCounterModVariables.sentText.replace("$r$", "§r").replace("$k$", "§k").replace("$m$", "§m")
				.replace("$o$", "§o").replace("$l$", "§l").replace("$u$", "§n").replace("$e$", "§e")
				.replace("$6$", "§6").replace("$d$", "§d").replace("$5$", "§5").replace("$c$", "§c")
				.replace("$4$", "§4").replace("$b$", "§b").replace("$3$", "§3").replace("$a$", "§a")
				.replace("$2$", "§2").replace("$9$", "§9").replace("$1$", "§1").replace("$7$", "§7")
				.replace("$8$", "§8").replace("$0$", "§0").replace("$f$", "§f");
	}
}
