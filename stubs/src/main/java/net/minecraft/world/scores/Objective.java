// Stand-in for Minecraft's Objective: a named score column.
package net.minecraft.world.scores;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.network.chat.Component;

public class Objective {
	private final String name;
	private final Component displayName;
	final Map<String, ScoreAccess> scores = new TreeMap<>();

	/**
	 * Keeps no criteria or render type, both of which Minecraft's Objective also stores.
	 */
	Objective(String name, Component displayName) {
		this.name = name;
		this.displayName = displayName;
	}

	public String getName() {
		return name;
	}

	public Component getDisplayName() {
		return displayName;
	}
}
