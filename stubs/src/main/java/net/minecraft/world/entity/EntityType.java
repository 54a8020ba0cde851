// Stand-in for Minecraft's EntityType: the kinds of entity the mod spawns.
package net.minecraft.world.entity;

public final class EntityType<T extends Entity> {
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>();
}
