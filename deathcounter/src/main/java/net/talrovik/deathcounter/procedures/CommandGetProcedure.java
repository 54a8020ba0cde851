package net.talrovik.deathcounter.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.talrovik.deathcounter.configuration.ConfigConfiguration;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.ScoreAccess;

/**
 * Tells the sender the player's death count.
 */
public class CommandGetProcedure {
	public static int execute(CommandContext<CommandSourceStack> arguments) throws CommandSyntaxException {
		if (!ConfigConfiguration.ENABLED_GET_COMMAND.get())
			return 0;
		Entity target = EntityArgument.getPlayer(arguments, "player");
		ScoreAccess _sv = DeathCountScoreProcedure.execute(target);
		arguments.getSource().sendSystemMessage(Component.literal(ConfigConfiguration.TEXT_GET_COMMAND.get().replace("$player$", target.getDisplayName().getString())
				.replace("$count$", String.valueOf(_sv.get())).replace("$death_count$", String.valueOf(_sv.get()))));
		return _sv.get();
	}
}
