/*
 * Makes sure the death counter JSON config exists in the game's config folder, then loads it into
 * the shared mod variables. It runs during common setup through the mod event bus.
 * ConfigLoadProcedure also calls back into the public execute when it finds a file whose version
 * is not 2.1. The default tree built here must keep the same key names and nesting that
 * ConfigLoadProcedure reads, because loading stops at the first missing key. After writing, it
 * clears the wrong-version flag, loads the file and then builds the variable list, in that order.
 */
package net.talrovik.deathcounter.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.talrovik.deathcounter.AgsDeathCounterMod;
import net.talrovik.deathcounter.network.AgsDeathCounterModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Registers the static init handler on the mod event bus, so FMLCommonSetupEvent triggers config
 * creation or loading.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ConfigCreateProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	/**
	 * Public entry point without an event; ConfigLoadProcedure uses it to regenerate the file
	 * after flagging a wrong version.
	 */
	public static void execute() {
		execute(null);
	}

	/**
	 * The event argument is never read; all state lives in the file and in static fields of
	 * AgsDeathCounterModVariables.
	 */
	private static void execute(@Nullable Event event) {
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
		JsonObject Command = new JsonObject();
		JsonObject commandAdd = new JsonObject();
		JsonObject commandSet = new JsonObject();
		JsonObject commandReset = new JsonObject();
		JsonObject commandHelp = new JsonObject();
		JsonObject commandGet = new JsonObject();
		JsonObject chatLived = new JsonObject();
		
		// Resolves to the game directory's config folder with a fixed file name that includes the
		// version, so files with other names are never read.
		config = new File((FMLPaths.GAMEDIR.get().toString() + "/config"), File.separator + "death_counter_2.1.json");
		// An existing file is loaded as it is unless ConfigLoadProcedure has just flagged its
		// version as wrong; in that case the else branch rewrites it with defaults.
		if (config.exists() && !(AgsDeathCounterModVariables.config_WrongVersion)) {
			ConfigLoadProcedure.execute();
			VariableListCreateProcedure.execute();
		} else {
				AgsDeathCounterMod.LOGGER.info("[Death Counter] Config file don't exist... Creating config file...");
				try {
					// mkdirs creates the config folder when needed so the writer below can open
					// the file; if the file already exists, createNewFile leaves it alone and the
					// FileWriter later truncates and replaces its contents.
					config.getParentFile().mkdirs();
					config.createNewFile();
				} catch (IOException exception) {
					// A failure is only printed, and the method still goes on to attempt the write
					// and the load.
					exception.printStackTrace();
				}
				// Text values use $x$ codes that FormatTextsProcedure turns into section-sign
				// codes at load time; longer names such as $death_player$, $death_count$, $time$
				// and $x$ are left untouched by that formatter.
				chatAnnounce.addProperty("Description", "Here you can disable or customize the chat announce when a player dies.");
				chatAnnounce.addProperty("Enable", (true));
				chatAnnounce.addProperty("Text", "$4$[$c$Death Counter$4$] $f$$death_player$ $c$has died $6$$death_count$ $c$time(s).");
				chatLived.addProperty("Description", "Here you can disable or customize the you died here chat text when player dies.");
				chatLived.addProperty("Enable", (true));
				chatLived.addProperty("Text", "$4$[$c$Death Counter$4$] $c$You lived for $6$$time$ $c$hour(s)");
				chatDiedHere.addProperty("Description", "Here you can disable or customize the you died here chat text when player dies.");
				chatDiedHere.addProperty("Enable", (true));
				chatDiedHere.addProperty("Text", "$4$[$c$Death Counter$4$] $c$You have died here: $b$X$6$: $f$$x$$6$,$b$ Y$6$: $f$$y$$6$, $b$Z$6$: $f$$z$");
				// ConfigLoadProcedure compares this value with 2.1, and any other value makes it
				// overwrite the whole file with these defaults, discarding user edits.
				configVersion.addProperty("Description", "Don't touch this!");
				configVersion.addProperty("Config Version", "2.1");
				Title.addProperty("Description", "Here you can disable or customize the title text when a player dies.");
				Title.addProperty("Enable", (true));
				// Title and subtitle are stored as JSON text component arrays inside a string with
				// escaped quotes; at load time only stray characters are stripped from them, and
				// their $x$ codes are not converted.
				Title.addProperty("Title text:", "[\"\",{\"text\":\"$death_player$\",\"bold\":true,\"color\":\"white\"},{\"text\":\" has died!\",\"color\":\"red\"}]");
				Title.addProperty("Subtitle text:", "[\"\",{\"text\":\"He/she has\",\"color\":\"white\"},{\"text\":\" $death_count$\",\"bold\":true,\"color\":\"gold\"},{\"text\":\" deaths.\",\"color\":\"white\"}]");
				DeathNote.addProperty("Description", "Here you can disable or customize the Death Note item.");
				DeathNote.addProperty("Enable", (true));
				DeathNote.addProperty("Item:","minecraft:paper");
				DeathNote.addProperty("Display Name:", "{\"text\":\"Death Note\",\"italic\":false,\"bold\":true,\"color\":\"red\"}");
				DeathNote.addProperty("Lore 1. line enabled:", (true));
				// Lore lines hold comma-separated text component objects with no enclosing
				// brackets, and each line has its own enable flag that is read separately at load.
				DeathNote.addProperty("Lore 1. line:", "{\"text\":\"Death Count:\",\"italic\":false,\"color\":\"white\"},{\"text\":\" $death_count$\",\"color\":\"dark_red\"}");
				DeathNote.addProperty("Lore 2. line enabled:", (true));
				DeathNote.addProperty("Lore 2. line:", "{\"text\":\"Where:\",\"italic\":false,\"color\":\"white\"},{\"text\":\" X\",\"color\":\"aqua\"},{\"text\":\":\",\"color\":\"gold\"},{\"text\":\" $x$\"},{\"text\":\",\",\"color\":\"gold\"},{\"text\":\" Y\",\"color\":\"aqua\"},{\"text\":\":\",\"color\":\"gold\"},{\"text\":\" $y$\"},{\"text\":\",\",\"color\":\"gold\"},{\"text\":\" Z\",\"color\":\"aqua\"},{\"text\":\":\",\"color\":\"gold\"},{\"text\":\" $z$\"}");
				DeathNote.addProperty("Lore 3. line enabled:", (true));
				DeathNote.addProperty("Lore 3. line:", "{\"text\":\"Date:\",\"italic\":false,\"color\":\"white\"},{\"text\":\" $date$\",\"color\":\"gold\"}");
				DeathNote.addProperty("Lore 4. line enabled:", (true));
				DeathNote.addProperty("Lore 4. line:", "{\"text\":\"Time Lived:\",\"italic\":false,\"color\":\"white\"},{\"text\":\" $time$\",\"color\":\"gold\"},{\"text\":\" Hour\",\"italic\":false,\"color\":\"white\"}");
				DeathNote.addProperty("Date Format:", "yyyy.MM.dd");
				lightning.addProperty("Description", "Here you can disable the lightning when player dies.");
				lightning.addProperty("Enable", (true));
				Command.addProperty("Description", "Here you can disable or customize the commands.");
				// Command entries use the key Enabled, unlike the Enable key of the other
				// sections, and the loader reads each section with the matching spelling.
				commandAdd.addProperty("Enabled", (true));
				commandAdd.addProperty("Text", "$6$$l$[$b$$l$Death Counter$6$$l$] $f$You have added $b$$l$$count$$f$ death(s) to $6$$l$$player$ $f$death(s). Now: $e$$death_count$.");
				commandSet.addProperty("Enabled", (true));
				commandSet.addProperty("Text", "$6$$l$[$b$$l$Death Counter$6$$l$] $f$You set $b$$l$$death_count$$f$ of $6$$l$$player$ $f$death(s).");
				commandGet.addProperty("Enabled", (true));
				commandGet.addProperty("Text", "$6$$l$[$b$$l$Death Counter$6$$l$] $6$$player$ $f$has died $e$$death_count$ $f$time(s).");
				commandReset.addProperty("Enabled", (true));
				commandReset.addProperty("Text", "$6$$l$[$b$$l$Death Counter$6$$l$] $f$You resetted $6$$l$$player$ $f$death(s).");
				// Help has only a flag and no Text, which matches the loader reading just Enabled
				// for it.
				commandHelp.addProperty("Enabled", (true));
				// The leaves are already filled when the nesting happens; JsonObject keeps
				// references, so the order of these add calls only decides the key order in the
				// written file.
				Config.add("Death Counter Config", DeathCounter);
				DeathCounter.add("Chat", chat);
				DeathCounter.add("Item", item);
				DeathCounter.add("Title", Title);
				item.add("Death Note", DeathNote);
				chat.add("Announce", chatAnnounce);
				chat.add("Lived", chatLived);
				chat.add("Died Here", chatDiedHere);
				DeathCounter.add("Misc", misc);
				misc.add("Lightning on Death", lightning);
				DeathCounter.add("Command", Command);
				Command.add("Add", commandAdd);
				Command.add("Set", commandSet);
				Command.add("Get", commandGet);
				Command.add("Reset", commandReset);
				Command.add("Help", commandHelp);
				DeathCounter.add("Config Version", configVersion);
				// Pretty printing keeps the file readable for hand editing, and the loader joins
				// the lines back together before parsing.
				Gson gson = new GsonBuilder().setPrettyPrinting().create();
				try {
					// If writing throws, the trace is printed and the flag reset and load below
					// still run against whatever the file then holds.
					FileWriter fileWriter = new FileWriter(config);
					fileWriter.write(gson.toJson(Config));
					fileWriter.close();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
				AgsDeathCounterMod.LOGGER.info("[Death Counter] Config file successfuly created!");
				// The flag must be cleared before loading so that later calls take the
				// existing-file branch; the freshly written file reports 2.1, so the load succeeds
				// without calling back here.
				AgsDeathCounterModVariables.config_WrongVersion = false;
				ConfigLoadProcedure.execute();
				// In both branches VariableListCreateProcedure runs right after the load, so it
				// works from the loaded settings.
				VariableListCreateProcedure.execute();
			
		}
	}
}
