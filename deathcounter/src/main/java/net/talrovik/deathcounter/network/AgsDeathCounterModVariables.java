/*
 * Registers player_variables, an attachment that holds one PlayerVariables per player. The object
 * is made with defaults on first getData, saved through serializeNBT and deserializeNBT, and
 * carried to the respawned player by copyOnDeath. PlayerDiesProcedure and TimeLivedProcedure write
 * its fields directly. The static fields are JVM-wide state that config loading fills and that
 * starts empty or false.
 */
package net.talrovik.deathcounter.network;

import java.util.function.Supplier;

import net.talrovik.deathcounter.AgsDeathCounterMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Holds the values read from the JSON config for this session, and each player's variables, which
 * are copied to the respawned player so that the Death Note can carry the last death.
 */
public class AgsDeathCounterModVariables {
	/**
	 * Works only once registered on the mod event bus, which the mod constructor does;
	 * PLAYER_VARIABLES cannot be resolved before the registry events run.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, AgsDeathCounterMod.MODID);
	/**
	 * The supplier gives a fresh default object to a player without saved data. copyOnDeath makes
	 * the values survive the copy to the new player entity after death.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).copyOnDeath().build());

	/**
	 * Being static, these values are shared by every server started in the same JVM, so a later
	 * config load overwrites them; ConfigTest clears one before a start to prove that the load set
	 * it.
	 */
	public static boolean config_WrongVersion = false;
	public static String config_version = "";
	public static String sentText = "";
	public static String text_chat_announce = "";
	public static boolean config_enable_chat_announce = false;
	public static String config_text_lived = "";
	public static boolean config_text_lived_enabled = false;
	public static String text_chat_died_here = "";
	public static boolean config_enable_died_here = false;
	public static boolean config_item_enable = false;
	public static String config_item_item = "";
	public static String config_item_display_name = "";
	public static boolean config_item_lore_1_enable = false;
	public static String config_item_lore_1 = "";
	public static boolean config_item_lore_2_enable = false;
	public static String config_item_lore_2 = "";
	public static boolean config_item_lore_3_enable = false;
	public static String config_item_lore_3 = "";
	public static boolean config_item_lore_4_enable = false;
	public static String config_item_lore_4 = "";
	public static String config_item_date_format = "";
	public static boolean config_enable_title_announce = false;
	public static String text_title_title = "";
	public static String text_title_subtitle = "";
	public static boolean config_enable_lightning = false;
	public static boolean config_command_add_enabled = false;
	public static String config_command_add_text = "";
	public static boolean config_command_set_enabled = false;
	public static String config_command_set_text = "";
	public static boolean config_command_get_enabled = false;
	public static String config_command_get_text = "";
	public static boolean config_command_reset_enabled = false;
	public static String config_command_reset_text = "";
	public static boolean config_command_help_enabled = false;

	/**
	 * The fields are public and written in place; each is a double or a String, and the count is
	 * kept as a double too.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double AGS_DC_latest_death_x = 0;
		public double AGS_DC_latest_death_y = 0;
		public double AGS_DC_latest_death_z = 0;
		/**
		 * A copy of the score at the moment of death, not the live total; fill formats it with
		 * ##.##, so 2.0 prints as 2.
		 */
		public double AGS_DC_latest_death_count = 0;
		/**
		 * Hours lived at the last death: the minute score divided by 60, so 3 minutes gives 0.05.
		 */
		public double AGS_DC_latest_lived = 0;
		/**
		 * A tick counter that TimeLivedProcedure raises each tick and returns to 0 at 1200; it is
		 * not a time in hours.
		 */
		public double AGS_DC_time_lived = 0;
		public String AGS_DC_latest_death_date = "";
		public String AGS_DC_latest_death_playername = "";

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			// The keys equal the field names, and deserializeNBT must read the same keys or saved
			// values are lost.
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("AGS_DC_latest_death_x", AGS_DC_latest_death_x);
			nbt.putDouble("AGS_DC_latest_death_y", AGS_DC_latest_death_y);
			nbt.putDouble("AGS_DC_latest_death_z", AGS_DC_latest_death_z);
			nbt.putDouble("AGS_DC_latest_death_count", AGS_DC_latest_death_count);
			nbt.putDouble("AGS_DC_latest_lived", AGS_DC_latest_lived);
			nbt.putDouble("AGS_DC_time_lived", AGS_DC_time_lived);
			nbt.putString("AGS_DC_latest_death_date", AGS_DC_latest_death_date);
			nbt.putString("AGS_DC_latest_death_playername", AGS_DC_latest_death_playername);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// A tag lacking a key loads that field as 0 or an empty string, the same as a new
			// object.
			AGS_DC_latest_death_x = nbt.getDoubleOr("AGS_DC_latest_death_x", 0);
			AGS_DC_latest_death_y = nbt.getDoubleOr("AGS_DC_latest_death_y", 0);
			AGS_DC_latest_death_z = nbt.getDoubleOr("AGS_DC_latest_death_z", 0);
			AGS_DC_latest_death_count = nbt.getDoubleOr("AGS_DC_latest_death_count", 0);
			AGS_DC_latest_lived = nbt.getDoubleOr("AGS_DC_latest_lived", 0);
			AGS_DC_time_lived = nbt.getDoubleOr("AGS_DC_time_lived", 0);
			AGS_DC_latest_death_date = nbt.getStringOr("AGS_DC_latest_death_date", "");
			AGS_DC_latest_death_playername = nbt.getStringOr("AGS_DC_latest_death_playername", "");
		}

		// Only the server reads these variables, so there is nothing to send to the client.
		public void markSyncDirty() {
		}
	}
}
