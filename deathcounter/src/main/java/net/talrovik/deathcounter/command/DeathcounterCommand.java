/*
 * Builds the /deathcounter Brigadier tree on each RegisterCommandsEvent. Each of add, set, get and
 * reset hands CommandDeathCountProcedure three things: its config switch, its message text, and a
 * function from (current count, amount) to the new count. Help picks the admin list or the user
 * list by the sender's permission level.
 */
package net.talrovik.deathcounter.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.talrovik.deathcounter.configuration.ConfigConfiguration;
import net.talrovik.deathcounter.procedures.CommandAdminHelpProcedure;
import net.talrovik.deathcounter.procedures.CommandDeathCountProcedure;
import net.talrovik.deathcounter.procedures.CommandUserHelpProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Registers /deathcounter. add, set and reset need permission level 2; get and help are for
 * everyone, and help lists what the sender may use.
 */
@EventBusSubscriber
public class DeathcounterCommand {
	/**
	 * The config values are read inside the executes lambdas, so each run uses the value current
	 * at that moment, not the one at registration.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// add sums (3 then 2 gives 5), set returns the amount, get keeps the count with amount 0,
		// and reset returns 0. integer(0) makes Brigadier reject a negative amount before execute
		// runs. requires(hasPermission(2)) hides a node from lower senders, who then get an
		// unknown-command error.
		event.getDispatcher().register(Commands.literal("deathcounter")
				.then(Commands.literal("add").requires(s -> s.hasPermission(2)).then(Commands.argument("player", EntityArgument.player()).then(Commands.argument("amount", IntegerArgumentType.integer(0))
						.executes(arguments -> CommandDeathCountProcedure.execute(arguments, ConfigConfiguration.ENABLED_ADD_COMMAND.get(), ConfigConfiguration.TEXT_ADD_COMMAND.get(),
								IntegerArgumentType.getInteger(arguments, "amount"), Integer::sum)))))
				.then(Commands.literal("set").requires(s -> s.hasPermission(2)).then(Commands.argument("player", EntityArgument.player()).then(Commands.argument("amount", IntegerArgumentType.integer(0))
						.executes(arguments -> CommandDeathCountProcedure.execute(arguments, ConfigConfiguration.ENABLED_SET_COMMAND.get(), ConfigConfiguration.TEXT_SET_COMMAND.get(),
								IntegerArgumentType.getInteger(arguments, "amount"), (count, amount) -> amount)))))
				.then(Commands.literal("get").then(Commands.argument("player", EntityArgument.player())
						.executes(arguments -> CommandDeathCountProcedure.execute(arguments, ConfigConfiguration.ENABLED_GET_COMMAND.get(), ConfigConfiguration.TEXT_GET_COMMAND.get(), 0, (count, amount) -> count))))
				.then(Commands.literal("reset").requires(s -> s.hasPermission(2)).then(Commands.argument("player", EntityArgument.player())
						.executes(arguments -> CommandDeathCountProcedure.execute(arguments, ConfigConfiguration.ENABLED_RESET_COMMAND.get(), ConfigConfiguration.TEXT_RESET_COMMAND.get(), 0, (count, amount) -> 0))))
				.then(Commands.literal("help").executes(arguments -> {
					// With help switched off, nothing is sent to the sender.
					if (ConfigConfiguration.ENABLED_HELP_COMMAND.get()) {
						if (arguments.getSource().hasPermission(2))
							CommandAdminHelpProcedure.execute(arguments.getSource().getEntity());
						else
							CommandUserHelpProcedure.execute(arguments.getSource().getEntity());
					}
					// Help returns 0 whether or not it sent anything.
					return 0;
				})));
	}
}
