// Stand-in for Minecraft's BuiltInRegistries: the item registry, defaulting to air.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>(ResourceLocation.parse("air"), new Item());
}
