// Stand-in for Minecraft's CompoundTag: named number and text values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public double getDoubleOr(String key, double defaultValue) {
		return values.get(key) instanceof Double value ? value : defaultValue;
	}

	public String getStringOr(String key, String defaultValue) {
		return values.get(key) instanceof String value ? value : defaultValue;
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		// Minecraft prints SNBT such as {x:1.0d}; this stub prints Java's map form, {x=1.0}.
		return values.toString();
	}
}
