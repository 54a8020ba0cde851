package net.talrovik.deathcounter.procedures;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.talrovik.deathcounter.configuration.ConfigConfiguration;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.ScoreAccess;

/**
 * Adds the amount to the player's death count and tells the sender the new total.
 */
public class CommandAddProcedure {
	public static int execute(CommandContext<CommandSourceStack> arguments) throws CommandSyntaxException {
		if (!ConfigConfiguration.ENABLED_ADD_COMMAND.get())
			return 0;
		Entity target = EntityArgument.getPlayer(arguments, "player");
		ScoreAccess _sv = DeathCountScoreProcedure.execute(target);
		_sv.add(IntegerArgumentType.getInteger(arguments, "amount"));
		arguments.getSource().sendSystemMessage(Component.literal(ConfigConfiguration.TEXT_ADD_COMMAND.get().replace("$player$", target.getDisplayName().getString())
				.replace("$count$", String.valueOf(IntegerArgumentType.getInteger(arguments, "amount"))).replace("$death_count$", String.valueOf(_sv.get()))));
		return _sv.get();
	}
}
