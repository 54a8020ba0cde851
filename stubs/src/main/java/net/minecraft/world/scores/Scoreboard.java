// Stand-in for Minecraft's Scoreboard: objectives, the scores in each, and the display slots.
package net.minecraft.world.scores;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
	private final Map<String, Objective> objectives = new LinkedHashMap<>();
	private final Map<DisplaySlot, Objective> displayObjectives = new EnumMap<>(DisplaySlot.class);

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, Object numberFormat) {
		if (objectives.containsKey(name))
			throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
		// The criteria, render type, auto-update and number format arguments are ignored.
		Objective objective = new Objective(name, displayName);
		objectives.put(name, objective);
		return objective;
	}

	/**
	 * Setting a real score notifies watching clients; this stub's ScoreAccess only changes its
	 * number.
	 */
	public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
		return objective.scores.computeIfAbsent(holder.getScoreboardName(), name -> new ScoreAccess());
	}

	public void setDisplayObjective(DisplaySlot slot, Objective objective) {
		displayObjectives.put(slot, objective);
	}

	public Objective getDisplayObjective(DisplaySlot slot) {
		return displayObjectives.get(slot);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		objectives.values().forEach(objective -> text.append("objective ").append(objective.getName()).append(" \"").append(objective.getDisplayName().getString()).append("\": ").append(objective.scores).append('\n'));
		displayObjectives.forEach((slot, objective) -> text.append("shown in ").append(slot).append(": ").append(objective.getName()).append('\n'));
		return text.toString();
	}
}
