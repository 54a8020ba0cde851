// Stand-in for Minecraft's Entity: a named thing in the world, with a position and NeoForge's data
// attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Entity {
	private final Level level;
	private final String name;
	private double x, y, z;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(Level level, String name) {
		this.level = level;
		this.name = name;
	}

	public Level level() {
		return level;
	}

	public MinecraftServer getServer() {
		return level.getServer();
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Component getDisplayName() {
		return Component.literal(name);
	}

	public String getScoreboardName() {
		return name;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), AttachmentType::createDefault);
	}

	/** What NeoForge does for a respawned player: copies the data kept on death. */
	public void copyAttachmentsOnDeath(Entity dead) {
		dead.attachments.forEach((type, value) -> {
			Object copy = type.copyOnDeath(value);
			if (copy != null)
				attachments.put(type, copy);
		});
	}
}
