// Stand-in for Minecraft's ItemStack: an item, a count and data components. A stack of air or of
// no items is empty.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR);
	private final Item item;
	private int count = 1;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean isEmpty() {
		return item == Items.AIR || count <= 0;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ItemStack copy() {
		ItemStack copy = new ItemStack(item);
		copy.count = count;
		copy.components.putAll(components);
		return copy;
	}

	public <T> void set(DataComponentType<T> type, T value) {
		components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		return (T) components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
		T value = get(type);
		return value == null ? defaultValue : value;
	}

	/**
	 * Without a custom name, Minecraft shows the item's translated name; this stub shows its
	 * registry id, such as minecraft:paper.
	 */
	public Component getHoverName() {
		return getOrDefault(DataComponents.CUSTOM_NAME, Component.literal(String.valueOf(BuiltInRegistries.ITEM.getKey(item))));
	}
}
