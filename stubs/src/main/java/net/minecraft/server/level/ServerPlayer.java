// Stand-in for Minecraft's ServerPlayer: a player on the server, with a permission level and a
// connection that shows titles.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	public final int permissionLevel;
	public final Connection connection = new Connection();

	public ServerPlayer(Level level, String name, int permissionLevel) {
		super(level, name);
		this.permissionLevel = permissionLevel;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, permissionLevel);
	}

	/** Stands for the player's packet listener. */
	public class Connection {
		public void send(Object packet) {
			if (packet instanceof ClientboundSetTitleTextPacket title)
				receive("title", title.text().getString());
			else if (packet instanceof ClientboundSetSubtitleTextPacket subtitle)
				receive("subtitle", subtitle.text().getString());
		}
	}
}
