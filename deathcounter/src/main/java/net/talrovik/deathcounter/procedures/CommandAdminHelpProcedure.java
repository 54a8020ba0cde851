/*
 * Prints the server-side help listing for the /deathcounter admin subcommands to the player who
 * ran it. The output is a banner line, usage lines for add, set, get and reset with their player
 * and amount arguments, and a closing banner. Each message carries its own section-sign formatting
 * codes inline, so none of them pass through FormatTextsProcedure.
 */
package net.talrovik.deathcounter.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandAdminHelpProcedure {
	public static void execute(Entity entity) {
		// Null and non-player entities receive nothing, and every send below repeats the player
		// check on its own.
		if (entity == null)
			return;
		// The isClientSide test limits output to the logical server, and the false argument puts
		// each line in chat rather than the action bar.
		if(entity instanceof Player player && !player.level().isClientSide())
			player.displayClientMessage(Component.literal(("\u00A76\u00A7l------------\u00A76\u00A7l[\u00A7b\u00A7lDeath Counter\u00A76\u00A7l]\u00A76\u00A7l------------")), false);
		if(entity instanceof Player player && !player.level().isClientSide())
			player.displayClientMessage(Component.literal(("\u00A7f\u00A7l/deathcounter \u00A7c\u00A7ladd \u00A7e\u00A7l<@player> \u00A7b\u00A7l<amount>")), false);
		if(entity instanceof Player player && !player.level().isClientSide())
			player.displayClientMessage(Component.literal(("\u00A7f\u00A7l/deathcounter \u00A7c\u00A7lset \u00A7e\u00A7l<@player> \u00A7b\u00A7l<amount>")), false);
		if(entity instanceof Player player && !player.level().isClientSide())
			player.displayClientMessage(Component.literal(("\u00A7f\u00A7l/deathcounter \u00A7c\u00A7lget \u00A7e\u00A7l<@player> ")), false);
		if(entity instanceof Player player && !player.level().isClientSide())
				player.displayClientMessage(Component.literal(("\u00A7f\u00A7l/deathcounter \u00A7c\u00A7lreset \u00A7e\u00A7l<@player> ")), false);
		if(entity instanceof Player player && !player.level().isClientSide())
			player.displayClientMessage(Component.literal(("\u00A76\u00A7l------------\u00A76\u00A7l[\u00A7b\u00A7lDeath Counter\u00A76\u00A7l]\u00A76\u00A7l------------")), false);
	}
}
