// Stand-in for Minecraft's Level: the server's one world, which holds the entities spawned in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Scoreboard;

public class Level {
	private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {
	};
	private final MinecraftServer server;
	public final List<Entity> entities = new ArrayList<>();

	public Level(MinecraftServer server) {
		this.server = server;
	}

	public boolean isClientSide() {
		return false;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public Scoreboard getScoreboard() {
		return server.getScoreboard();
	}

	public HolderLookup.Provider registryAccess() {
		return REGISTRIES;
	}

	/**
	 * Minecraft returns false when NeoForge's join event is cancelled; this stub always adds and
	 * returns true.
	 */
	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		System.out.println("[world] " + entity + " at " + entity.getX() + " " + entity.getY() + " " + entity.getZ());
		return true;
	}
}
