package net.talrovik.deathcounter.init;

import net.talrovik.deathcounter.AgsDeathCounterMod;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AgsDeathCounterModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(AgsDeathCounterMod.MODID);
	// The note given on respawn, which the item setting names by default.
	public static final DeferredHolder<Item, Item> DEATH_NOTE = REGISTRY.registerSimpleItem("death_note");
}
