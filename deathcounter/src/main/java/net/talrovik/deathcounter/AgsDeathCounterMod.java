/*
 * Entry point that the NeoForge loader builds for the mod id ags_death_counter. Its constructor
 * hooks the item register and the player-attachment register onto the mod event bus, and registers
 * the COMMON config spec, which the tests find as ags_death_counter-common.toml.
 */
package net.talrovik.deathcounter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.talrovik.deathcounter.configuration.ConfigConfiguration;
import net.talrovik.deathcounter.init.AgsDeathCounterModItems;
import net.talrovik.deathcounter.network.AgsDeathCounterModVariables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod("ags_death_counter")
public class AgsDeathCounterMod {
	public static final Logger LOGGER = LogManager.getLogger(AgsDeathCounterMod.class);
	public static final String MODID = "ags_death_counter";

	public AgsDeathCounterMod(IEventBus modEventBus, ModContainer modContainer) {
		AgsDeathCounterModItems.REGISTRY.register(modEventBus);
		AgsDeathCounterModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, ConfigConfiguration.SPEC);
	}
}
