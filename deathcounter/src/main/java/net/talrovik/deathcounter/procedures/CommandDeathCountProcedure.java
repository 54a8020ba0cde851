package net.talrovik.deathcounter.procedures;

import java.util.function.IntBinaryOperator;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.ScoreAccess;

/**
 * Runs an add, set, get or reset subcommand of /deathcounter: the player's death count becomes
 * change(count, amount), and the sender gets the subcommand's text with "$player$", "$count$" (the
 * amount) and "$death_count$" (the count after). A subcommand turned off does nothing.
 */
public class CommandDeathCountProcedure {
	public static int execute(CommandContext<CommandSourceStack> arguments, boolean enabled, String text, int amount, IntBinaryOperator change) throws CommandSyntaxException {
		if (!enabled)
			return 0;
		Entity target = EntityArgument.getPlayer(arguments, "player");
		ScoreAccess _sv = DeathCountScoreProcedure.execute(target);
		_sv.set(change.applyAsInt(_sv.get(), amount));
		arguments.getSource().sendSystemMessage(Component.literal(text.replace("$player$", target.getDisplayName().getString()).replace("$count$", String.valueOf(amount))
				.replace("$death_count$", String.valueOf(_sv.get()))));
		return _sv.get();
	}
}
