// Stand-in for Minecraft's registries: maps ids to values, with a default for unknown ids.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
	private final T defaultValue;

	public Registry(ResourceLocation defaultKey, T defaultValue) {
		this.defaultValue = defaultValue;
		if (defaultKey != null)
			register(defaultKey, defaultValue);
	}

	public T register(ResourceLocation id, T value) {
		values.put(id, value);
		return value;
	}

	/**
	 * Only Minecraft's defaulted registries fall back like this; a plain registry gives null for
	 * unknown ids.
	 */
	public T getValue(ResourceLocation id) {
		return values.getOrDefault(id, defaultValue);
	}

	public Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(values.get(id));
	}

	public ResourceLocation getKey(T value) {
		return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
