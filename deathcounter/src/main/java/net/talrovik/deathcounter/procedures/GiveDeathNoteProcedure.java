/*
 * Gives a player a death note when they respawn after dying, then clears the death data collected
 * for them. The respawn handler skips respawns that are not deaths and forwards to a private
 * worker, which a public overload also reaches. The worker builds the configured item, copies the
 * stored latest-death values into its custom data, names it and gives it if the item option is on.
 * It then zeroes the per-entity variables and the AGS_DC_time_lived score, flagging the variables
 * for sync.
 */
package net.talrovik.deathcounter.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.talrovik.deathcounter.configuration.ConfigConfiguration;
import net.talrovik.deathcounter.network.AgsDeathCounterModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber
public class GiveDeathNoteProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		// Leaving the End respawns the player without a death: no note, and the data stays.
		if (event.isEndConquered())
			return;
		execute(event, event.getEntity());
	}

	/**
	 * Runs the same steps as a respawn, with no event and no End check, for callers that have only
	 * an entity.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * A null entity returns before anything is read or reset.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double time_lived = 0;
		ItemStack death_note = ItemStack.EMPTY;
		// The configured id is lower-cased with a fixed English locale so that locale-specific
		// case rules cannot change its letters before ResourceLocation.parse reads them.
		death_note = new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse((ConfigConfiguration.ITEM_ITEM.get()).toLowerCase(Locale.ENGLISH)))).copy();
		// Copy the latest death data onto the death note
		String key = "AGS_DC_latest_death_x";
		// Each value is read into its own local because the lambda needs an effectively final
		// variable. All seven must be read before the reset below zeroes them. Each
		// CustomData.update call adds one key to the tag already on the stack.
		double value = (entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_x;
		CustomData.update(DataComponents.CUSTOM_DATA, death_note, tag -> tag.putDouble(key, value));
		String key1 = "AGS_DC_latest_death_y";
		double value1 = (entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_y;
		CustomData.update(DataComponents.CUSTOM_DATA, death_note, tag -> tag.putDouble(key1, value1));
		String key2 = "AGS_DC_latest_death_z";
		double value2 = (entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_z;
		CustomData.update(DataComponents.CUSTOM_DATA, death_note, tag -> tag.putDouble(key2, value2));
		String key3 = "AGS_DC_latest_lived";
		double value3 = (entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_lived;
		CustomData.update(DataComponents.CUSTOM_DATA, death_note, tag -> tag.putDouble(key3, value3));
		String key4 = "AGS_DC_latest_death_count";
		double value4 = (entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_count;
		CustomData.update(DataComponents.CUSTOM_DATA, death_note, tag -> tag.putDouble(key4, value4));
		String key5 = "AGS_DC_latest_death_date";
		String value5 = (entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_date;
		CustomData.update(DataComponents.CUSTOM_DATA, death_note, tag -> tag.putString(key5, value5));
		String key6 = "AGS_DC_latest_death_playername";
		String value6 = (entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_playername;
		CustomData.update(DataComponents.CUSTOM_DATA, death_note, tag -> tag.putString(key6, value6));
		// With the default name and a player displayed as P1, the item is named §c§lP1's Death
		// Note.
		death_note.set(DataComponents.CUSTOM_NAME, Component.literal((ConfigConfiguration.DISPLAY_NAME_ITEM.get()).replace("$player$", entity.getDisplayName().getString())));
		// getEntityScore returns an int, so dividing by 60 is integer division before widening to
		// double: a score of 150 gives 2, and a missing objective gives 0.
		time_lived = getEntityScore("AGS_DC_latest_lived", entity) / 60;
		// Non-player entities, and players while the item is turned off, receive no item, but their
		// stored data is still reset below.
		if (entity instanceof Player _player && ConfigConfiguration.ENABLED_ITEM.get()) {
			// Copied and set to a count of one so the stack handed to the player is separate from
			// death_note.
			ItemStack _setstack = death_note.copy();
			_setstack.setCount(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		// Reset the stored death data
		(entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_x = 0;
		(entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_y = 0;
		(entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_z = 0;
		(entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_lived = 0;
		(entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_time_lived = 0;
		(entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_count = 0;
		(entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).markSyncDirty();
		{
			// Creating the objective when it is absent means the reset also writes a zero score
			// the first time. Date and player name are cleared after this block, and the sync flag
			// is set again to cover them.
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("AGS_DC_time_lived");
			if (_so == null)
				_so = _sc.addObjective("AGS_DC_time_lived", ObjectiveCriteria.DUMMY, Component.literal("AGS_DC_time_lived"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			ScoreAccess _sv = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so);
			_sv.set(0);
		}
		(entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_date = "";
		(entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).AGS_DC_latest_death_playername = "";
		(entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES)).markSyncDirty();
	}

	/**
	 * Looks a score up by the entity's scoreboard name. When the objective exists,
	 * getOrCreatePlayerScore also adds a zero entry for a holder that had none.
	 */
	private static int getEntityScore(String objective, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(objective);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}
}
