// Stand-in for Minecraft's CommandSourceStack: who runs a command, with their permission level.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final ServerPlayer player;
	private final int permissionLevel;

	public CommandSourceStack(ServerPlayer player, int permissionLevel) {
		this.player = player;
		this.permissionLevel = permissionLevel;
	}

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public Entity getEntity() {
		return player;
	}

	public MinecraftServer getServer() {
		return player.getServer();
	}

	public void sendSystemMessage(Component message) {
		player.displayClientMessage(message, false);
	}

	/**
	 * Minecraft shows this as red chat text; this stub records it on an "error" channel instead.
	 */
	public void sendFailure(Component message) {
		player.receive("error", message.getString());
	}
}
