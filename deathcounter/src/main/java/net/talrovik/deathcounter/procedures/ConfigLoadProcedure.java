/*
 * Reads the JSON config into the static setting fields of AgsDeathCounterModVariables, walking the
 * same nested objects that ConfigCreateProcedure writes. It checks the stored version first, and
 * only for 2.1 copies every flag and text. Chat and command texts go through FormatTextsProcedure,
 * which reads its input from the shared sentText field, so each assignment to sentText must come
 * directly before its formatter call. A version mismatch sets the wrong-version flag and calls
 * ConfigCreateProcedure, which rewrites the defaults and calls this method again. A missing file
 * is skipped without a log message.
 */
package net.talrovik.deathcounter.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.talrovik.deathcounter.AgsDeathCounterMod;
import net.talrovik.deathcounter.network.AgsDeathCounterModVariables;
import net.neoforged.fml.loading.FMLPaths;

public class ConfigLoadProcedure {
	public static void execute() {
		File config = new File("");
		JsonObject chatAnnounce = new JsonObject();
		JsonObject chatDiedHere = new JsonObject();
		JsonObject DeathCounter = new JsonObject();
		JsonObject Config = new JsonObject();
		JsonObject chat = new JsonObject();
		JsonObject configVersion = new JsonObject();
		JsonObject item = new JsonObject();
		JsonObject DeathNote = new JsonObject();
		JsonObject Title = new JsonObject();
		JsonObject misc = new JsonObject();
		JsonObject lightning = new JsonObject();
		JsonObject commandAdd = new JsonObject();
		JsonObject commandSet = new JsonObject();
		JsonObject commandGet = new JsonObject();
		JsonObject commandReset = new JsonObject();
		JsonObject commandHelp = new JsonObject();
		JsonObject command = new JsonObject();
		JsonObject chatLived = new JsonObject();
		
		// Uses the same path as ConfigCreateProcedure; if the two named different files, creation
		// and loading would disagree.
		config = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "death_counter_2.1.json");
		if (config.exists()) {
				AgsDeathCounterMod.LOGGER.info("[Death Counter] Loading config file...");
				try {
					// Lines are joined without separators, which is harmless because JSON allows
					// line breaks only as whitespace between tokens.
					BufferedReader bufferedReader = new BufferedReader(new FileReader(config));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					bufferedReader.close();
					// Gson returns null for empty input, so an empty file fails on the next line
					// and ends up in the catch.
					Config = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					DeathCounter = Config.get("Death Counter Config").getAsJsonObject();
					configVersion = DeathCounter.get("Config Version").getAsJsonObject();
					// The version string is stored even when it is wrong, before any other key is
					// read.
					AgsDeathCounterModVariables.config_version = configVersion.get("Config Version").getAsString();
					// Only the exact string 2.1 is accepted; for example, both 2.0 and 2.10 fall
					// through to the regeneration branch.
					if((AgsDeathCounterModVariables.config_version.equals("2.1"))) {
						chat = DeathCounter.get("Chat").getAsJsonObject();
						chatAnnounce = chat.get("Announce").getAsJsonObject();
						chatLived = chat.get("Lived").getAsJsonObject();
						chatDiedHere = chat.get("Died Here").getAsJsonObject();
						item = DeathCounter.get("Item").getAsJsonObject();
						Title = DeathCounter.get("Title").getAsJsonObject();
						DeathNote = item.get("Death Note").getAsJsonObject();
						misc = DeathCounter.get("Misc").getAsJsonObject();
						lightning = misc.get("Lightning on Death").getAsJsonObject();
						command = DeathCounter.get("Command").getAsJsonObject();
						commandAdd = command.get("Add").getAsJsonObject();
						commandSet = command.get("Set").getAsJsonObject();
						commandGet = command.get("Get").getAsJsonObject();
						commandReset = command.get("Reset").getAsJsonObject();
						commandHelp = command.get("Help").getAsJsonObject();
						// Each text is placed in sentText and formatted at once; swapping two of
						// these lines would store one section's text under another section's
						// field.
						AgsDeathCounterModVariables.sentText = chatAnnounce.get("Text").getAsString();
						AgsDeathCounterModVariables.text_chat_announce = FormatTextsProcedure.execute();
						AgsDeathCounterModVariables.config_enable_chat_announce = chatAnnounce.get("Enable").getAsBoolean();
						AgsDeathCounterModVariables.sentText = chatLived.get("Text").getAsString();
						AgsDeathCounterModVariables.config_text_lived = FormatTextsProcedure.execute();
						AgsDeathCounterModVariables.config_text_lived_enabled = chatLived.get("Enable").getAsBoolean();
						AgsDeathCounterModVariables.sentText = chatDiedHere.get("Text").getAsString();
						AgsDeathCounterModVariables.text_chat_died_here = FormatTextsProcedure.execute();
						AgsDeathCounterModVariables.config_enable_died_here = chatDiedHere.get("Enable").getAsBoolean();
						// Item, title and lore strings never reach the formatter, so their $x$
						// codes stay as typed and they only lose stray characters.
						AgsDeathCounterModVariables.config_item_enable = DeathNote.get("Enable").getAsBoolean();
						// Strip stray "Â" characters left by encoding mismatches in the config file
						AgsDeathCounterModVariables.config_item_item = DeathNote.get("Item:").getAsString().replace("Â", "");
						AgsDeathCounterModVariables.config_item_display_name = DeathNote.get("Display Name:").getAsString().replace("Â", "");
						AgsDeathCounterModVariables.config_item_lore_1_enable = DeathNote.get("Lore 1. line enabled:").getAsBoolean();
						AgsDeathCounterModVariables.config_item_lore_1 = DeathNote.get("Lore 1. line:").getAsString().replace("Â", "");
						AgsDeathCounterModVariables.config_item_lore_2_enable = DeathNote.get("Lore 2. line enabled:").getAsBoolean();
						AgsDeathCounterModVariables.config_item_lore_2 = DeathNote.get("Lore 2. line:").getAsString().replace("Â", "");
						AgsDeathCounterModVariables.config_item_lore_3_enable = DeathNote.get("Lore 3. line enabled:").getAsBoolean();
						AgsDeathCounterModVariables.config_item_lore_3 = DeathNote.get("Lore 3. line:").getAsString().replace("Â", "");
						AgsDeathCounterModVariables.config_item_lore_4_enable = DeathNote.get("Lore 4. line enabled:").getAsBoolean();
						AgsDeathCounterModVariables.config_item_lore_4 = DeathNote.get("Lore 4. line:").getAsString().replace("Â", "");
						AgsDeathCounterModVariables.config_item_date_format = DeathNote.get("Date Format:").getAsString().replace("Â", "");
						AgsDeathCounterModVariables.config_enable_title_announce = Title.get("Enable").getAsBoolean();
						AgsDeathCounterModVariables.text_title_title = Title.get("Title text:").getAsString().replace("Â", "");
						AgsDeathCounterModVariables.text_title_subtitle = Title.get("Subtitle text:").getAsString().replace("Â", "");
						AgsDeathCounterModVariables.config_enable_lightning = lightning.get("Enable").getAsBoolean();
						// Command sections use the key Enabled, whereas the chat, title, item and
						// lightning sections use Enable.
						AgsDeathCounterModVariables.config_command_add_enabled = commandAdd.get("Enabled").getAsBoolean();
						AgsDeathCounterModVariables.sentText = commandAdd.get("Text").getAsString();
						AgsDeathCounterModVariables.config_command_add_text = FormatTextsProcedure.execute();
						AgsDeathCounterModVariables.config_command_set_enabled = commandSet.get("Enabled").getAsBoolean();
						AgsDeathCounterModVariables.sentText = commandSet.get("Text").getAsString();
						AgsDeathCounterModVariables.config_command_set_text = FormatTextsProcedure.execute();
						AgsDeathCounterModVariables.config_command_get_enabled = commandGet.get("Enabled").getAsBoolean();
						AgsDeathCounterModVariables.sentText = commandGet.get("Text").getAsString();
						AgsDeathCounterModVariables.config_command_get_text = FormatTextsProcedure.execute();
						AgsDeathCounterModVariables.config_command_reset_enabled = commandReset.get("Enabled").getAsBoolean();
						AgsDeathCounterModVariables.sentText = commandReset.get("Text").getAsString();
						AgsDeathCounterModVariables.config_command_reset_text = FormatTextsProcedure.execute();
						// Help has no text entry, only its flag.
						AgsDeathCounterModVariables.config_command_help_enabled = commandHelp.get("Enabled").getAsBoolean();
						AgsDeathCounterMod.LOGGER.info("[Death Counter] Config file successfuly loaded!");
					} else {
						AgsDeathCounterMod.LOGGER.info("[Death Counter] Wrong config version detected!");
						// The flag makes ConfigCreateProcedure skip its load-existing branch and
						// overwrite the file; it clears the flag before reloading, so the freshly
						// written file reads 2.1 and the reload does not come back here.
						AgsDeathCounterModVariables.config_WrongVersion = true;
						ConfigCreateProcedure.execute();
					}
				} catch (IOException | RuntimeException e) {
					// Malformed JSON or a missing key ends the load here. Settings not yet read
					// keep their previous values.
					e.printStackTrace();
				}
			}
		}
}
