// Stand-in for Minecraft's Items: the vanilla items the mod's defaults name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = BuiltInRegistries.ITEM.getValue(ResourceLocation.parse("air"));
	public static final Item PAPER = BuiltInRegistries.ITEM.register(ResourceLocation.parse("paper"), new Item());
}
