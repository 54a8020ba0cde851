/*
 * Prints the short /deathcounter help for ordinary users, showing only the get subcommand between
 * two banner lines, and only to a player on the logical server.
 */
package net.talrovik.deathcounter.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandUserHelpProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if(entity instanceof Player player && !player.level().isClientSide())
			player.displayClientMessage(Component.literal(("\u00A76\u00A7l------------\u00A76\u00A7l[\u00A7b\u00A7lDeath Counter\u00A76\u00A7l]\u00A76\u00A7l------------")), false);
		// Uses the same header and footer text as the admin help, so both listings look alike, but
		// only the get usage is offered here.
		if(entity instanceof Player player && !player.level().isClientSide())
			player.displayClientMessage(Component.literal(("\u00A7f\u00A7l/deathcounter \u00A7c\u00A7lget \u00A7e\u00A7l<@player> ")), false);
		if(entity instanceof Player player && !player.level().isClientSide())
			player.displayClientMessage(Component.literal(("\u00A76\u00A7l------------\u00A76\u00A7l[\u00A7b\u00A7lDeath Counter\u00A76\u00A7l]\u00A76\u00A7l------------")), false);
	}
}
