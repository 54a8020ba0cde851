/*
 * Declares the mod's configuration schema. One static initializer registers every option on a
 * shared builder, grouped into the sections item, death_announcement, misc, command and ui, and
 * then builds the builder into SPEC. Each option is a ConfigValue constant that other code reads
 * with get(). The death-note procedure, for example, reads the item toggle, the item id and the
 * display name. Because the fields are static final and assigned only inside the initializer, the
 * whole schema exists as soon as the class is loaded.
 */
package net.talrovik.deathcounter.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.ModConfigSpec.Builder;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;

public class ConfigConfiguration {

	/**
	 * Shared builder that collects every define call. It matters only until SPEC is built from it
	 * at the end of the static block.
	 */
	public static final Builder BUILDER = new Builder();
	/**
	 * Finished specification, built from BUILDER after all options are defined. Anything defined
	 * on BUILDER after that build call would not be part of it.
	 */
	public static final ModConfigSpec SPEC;
	
	/**
	 * When false, the respawn procedure still resets the stored death data but gives no item.
	 */
	public static final ConfigValue<Boolean> ENABLED_ITEM;
    /**
     * Item id string. The respawn procedure lower-cases it with an English locale and parses it as
     * a resource location, so the default names the namespace ags_death_counter and the path
     * death_note, and uppercase letters in the file are tolerated.
     */
    public static final ConfigValue<String> ITEM_ITEM;
    /**
     * Only $player$ is replaced by the shown code, with the receiving entity's display name. With
     * the default and a player displayed as P1, the item is named §c§lP1's Death Note.
     */
    public static final ConfigValue<String> DISPLAY_NAME_ITEM;
    public static final ConfigValue<String> LORE1ITEM;
    public static final ConfigValue<String> LORE2ITEM;
    public static final ConfigValue<String> LORE3ITEM;
    public static final ConfigValue<String> LORE4ITEM;
    /**
     * Kept as a plain pattern string; the default orders year, month and day separated by dots.
     */
    public static final ConfigValue<String> DATE_FORMAT_ITEM;

    public static final ConfigValue<Boolean> ENABLED_TITLE_DA;
    public static final ConfigValue<String> TEXT_TITLE_DA;
    public static final ConfigValue<String> TEXT_SUBTITLE_DA;
    public static final ConfigValue<Boolean> ENABLED_CHAT_ANNOUNCEMENT_DA;
    public static final ConfigValue<String> TEXT_CHAT_ANNOUNCEMENT_DA;
    public static final ConfigValue<Boolean> ENABLED_CHAT_LIVED_DA;
    public static final ConfigValue<String> TEXT_CHAT_LIVED_DA;
    public static final ConfigValue<Boolean> ENABLED_DIED_HERE_DA;
    public static final ConfigValue<String> TEXT_DIED_HERE_DA;
    public static final ConfigValue<Boolean> ENABLED_ACTIONBAR_ANNOUNCE_DA;
    public static final ConfigValue<String> TEXT_ACTIONBAR_ANNOUNCE_DA;

    public static final ConfigValue<Boolean> LIGHTNING_MISC;

    /**
     * Command options alternate an enabled flag and a message template, except help, which has
     * only a flag.
     */
    public static final ConfigValue<Boolean> ENABLED_ADD_COMMAND;
    public static final ConfigValue<String> TEXT_ADD_COMMAND;
    public static final ConfigValue<Boolean> ENABLED_SET_COMMAND;
    public static final ConfigValue<String> TEXT_SET_COMMAND;
    public static final ConfigValue<Boolean> ENABLED_GET_COMMAND;
    public static final ConfigValue<String> TEXT_GET_COMMAND;
    public static final ConfigValue<Boolean> ENABLED_RESET_COMMAND;
    public static final ConfigValue<String> TEXT_RESET_COMMAND;
    public static final ConfigValue<Boolean> ENABLED_HELP_COMMAND;

    public static final ConfigValue<Boolean> ENABLED_PLAYERLIST_UI;
    public static final ConfigValue<Boolean> ENABLED_SIDEBAR_UI;
    public static final ConfigValue<Boolean> ENABLED_BELOWNAME_UI;
    public static final ConfigValue<String> TEXT_NAME_UI;

	static {
		
		// push opens a section and the matching pop closes it, so each define between them is
		// stored under that section; for example, the first option lands at item.enabled with
		// default true. Every push needs its pop before the next push, or later sections would
		// nest inside this one.
		BUILDER.push("item");
        ENABLED_ITEM = BUILDER
                .comment("Here you can disable or enable the item.")
                .define("enabled", true);
        ITEM_ITEM = BUILDER
                .comment("Here you can change the item.")
                .define("item", "ags_death_counter:death_note");
        DISPLAY_NAME_ITEM = BUILDER
                .comment("Here you can change the item name.")
                .define("display_name", "§c§l$player$'s Death Note");
        LORE1ITEM = BUILDER
                .comment("Here you can change the 1. Line of the item.")
                .define("line_1", "§fDeath Count: §c$death_count$");
        LORE2ITEM = BUILDER
                .comment("Here you can change the 2. Line of the item.")
                .define("line_2", "§fWhere: X: §6$x$§f, Y: §6$y$§f, Z: §6$z$");
        LORE3ITEM = BUILDER
                .comment("Here you can change the 3. Line of the item.")
                .define("line_3", "§fDate: §c$date$");
        LORE4ITEM = BUILDER
                .comment("Here you can change the 4. Line of the item.")
                .define("line_4", "§fTime Lived: §6$time$ §fHour");
        DATE_FORMAT_ITEM = BUILDER
                .comment("Here you can change the Date Format.")
                .define("date_format", "yyyy.MM.dd");
        BUILDER.pop();

		BUILDER.push("death_announcement");
        ENABLED_TITLE_DA = BUILDER
                .comment("Here you can disable or enable the Title Announcement.")
                .define("enabled-_title", true);
        // The default is a JSON array of text components: one bold white part holding
        // $death_player$ and one red part. Every quote inside it is therefore escaped in the Java
        // string.
        TEXT_TITLE_DA = BUILDER
                .comment("Here you can change the title text.")
                .define("text-_title", "[\"\",{\"text\":\"$death_player$\",\"bold\":true,\"color\":\"white\"},{\"text\":\" has died!\",\"color\":\"red\"}]");
        TEXT_SUBTITLE_DA = BUILDER
                .comment("Here you can change the subtitle text.")
                .define("text-_subtitle", "[\"\",{\"text\":\"He/she has\",\"color\":\"white\"},{\"text\":\" $death_count$\",\"bold\":true,\"color\":\"gold\"},{\"text\":\" deaths.\",\"color\":\"white\"}]");
        ENABLED_CHAT_ANNOUNCEMENT_DA = BUILDER
                .comment("Here you can disable or enable the chat announcing.")
                .define("enabled-_subtitle", true);
        TEXT_CHAT_ANNOUNCEMENT_DA = BUILDER
                .comment("Here you can customize the chat announcement.")
                .define("text-_chat_announcment", "§4[§cDeath Counter§4] §f$death_player$ §chas died §6$death_count$ §ctime(s).");
        ENABLED_CHAT_LIVED_DA = BUILDER
                .comment("Here you can disable or enable the chat lived time message.")
                .define("enabled-_chat_announcment", true);
        TEXT_CHAT_LIVED_DA = BUILDER
                .comment("Here you can customize the chat lived time message.")
                .define("text-_chat_lived", "§4[§cDeath Counter§4] §cYou lived for §6$time$ §chour(s)");
        ENABLED_DIED_HERE_DA = BUILDER
                .comment("Here you can disable or enable the chat died here message.")
                .define("enabled-_chat_lived", true);
        TEXT_DIED_HERE_DA = BUILDER
                .comment("Here you can customize the died here message.")
                .define("text-_died_here", "§4[§cDeath Counter§4] §cYou have died here: §bX§6: §f$x$§6,§b Y§6: §f$y$§6, §bZ§6: §f$z$");
        ENABLED_ACTIONBAR_ANNOUNCE_DA = BUILDER
                .comment("Here you can disable or enable the action bar message.")
                .define("enabled-_died_here", true);
        TEXT_ACTIONBAR_ANNOUNCE_DA = BUILDER
                .comment("Here you can customize the action bar message.")
                .define("text-_action_bar", "§f§l$death_player$ §chas died!");
        BUILDER.pop();

		BUILDER.push("misc");
        LIGHTNING_MISC = BUILDER
                .comment("Here you can disable or enable the Lightning on Death.")
                .define("lightningon_death_enabled", true);
        BUILDER.pop();

		BUILDER.push("command");
        ENABLED_ADD_COMMAND = BUILDER
                .comment("Here you can disable or enable the Add command.")
                .define("(_add)_enabled", true);
        TEXT_ADD_COMMAND = BUILDER
                .comment("Here you can change the Add command text.")
                .define("(_add)_text", "§6§l[§b§lDeath Counter§6§l] §fYou have added §b§l$count$§f death(s) to §6§l$player$ §fdeath(s). Now: §e$death_count$.");
        ENABLED_SET_COMMAND = BUILDER
                .comment("Here you can disable or enable the Set command.")
                .define("(_set)_enabled", true);
        TEXT_SET_COMMAND = BUILDER
                .comment("Here you can change the Set command text.")
                .define("(_set)_text", "§6§l[§b§lDeath Counter§6§l] §fYou set §b§l$death_count$§f of §6§l$player$ §fdeath(s).");
        ENABLED_GET_COMMAND = BUILDER
                .comment("Here you can disable or enable the Get command.")
                .define("(_get)_enabled", true);
        TEXT_GET_COMMAND = BUILDER
                .comment("Here you can change the Get command text.")
                .define("(_get)_text", "§6§l[§b§lDeath Counter§6§l] §6$player$ §fhas died §e$death_count$ §ftime(s).");
        ENABLED_RESET_COMMAND = BUILDER
                .comment("Here you can disable or enable the Reset command.")
                .define("(_reset)_enabled", true);
        TEXT_RESET_COMMAND = BUILDER
                .comment("Here you can change the Reset command text.")
                .define("(_reset)_text", "§6§l[§b§lDeath Counter§6§l] §fYou resetted §6§l$player$ §fdeath(s).");
        ENABLED_HELP_COMMAND = BUILDER
                .comment("Here you can disable or enable the Help command.")
                .define("(_help)_enabled", true);
        BUILDER.pop();

        BUILDER.push("ui");
        ENABLED_PLAYERLIST_UI = BUILDER
                .comment("Here you can disable or enable the Player List ui.")
                .define("enabled-_player_list", true);
        ENABLED_SIDEBAR_UI = BUILDER
                .comment("Here you can disable or enable the Sidebar ui.")
                .define("enabled-_sidebar", true);
        ENABLED_BELOWNAME_UI = BUILDER
                .comment("Here you can disable or enable the Below Name ui.")
                .define("enabled-_below_name", true);
        // The default label holds non-ASCII skull symbols next to § codes, so the source must be
        // compiled as UTF-8 to keep them intact.
        TEXT_NAME_UI = BUILDER
                .comment("Here you can change the text which shows on the UI.")
                .define("text", "§f☠ §c§lDeaths§f ☠");
        BUILDER.pop();

		// Built after the last pop so that it includes every section. Calling build earlier would
		// leave the later options out of SPEC.
		SPEC = BUILDER.build();
	}
}
