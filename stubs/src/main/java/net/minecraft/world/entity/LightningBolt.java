// Stand-in for Minecraft's LightningBolt; a visual-only bolt does no damage and starts no fire.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	private boolean visualOnly;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(level, "lightning_bolt");
	}

	public void setVisualOnly(boolean visualOnly) {
		this.visualOnly = visualOnly;
	}

	public boolean isVisualOnly() {
		return visualOnly;
	}

	@Override
	public String toString() {
		return visualOnly ? "lightning bolt (visual)" : "lightning bolt";
	}
}
