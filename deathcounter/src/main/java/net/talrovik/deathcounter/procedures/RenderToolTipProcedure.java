/*
 * Adds up to four configurable text lines to an item's tooltip on the client when the hovered
 * stack's item matches the item id set in the config. The event handler passes the stack and
 * tooltip list to a private worker, and a public overload reaches the same worker without an
 * event. Each line starts from a config template whose placeholders are filled from the stack's
 * custom data tag (time lived, death date, death coordinates, death count). Missing keys fall back
 * to 0 or an empty string.
 */
package net.talrovik.deathcounter.procedures;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.talrovik.deathcounter.configuration.ConfigConfiguration;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Registered for the client side only, so a dedicated server never runs this tooltip code.
 */
@EventBusSubscriber(Dist.CLIENT)
public class RenderToolTipProcedure {
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		// The event's own tooltip list is passed on, so the lines added below appear in the
		// displayed tooltip.
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		// Lets callers without an event reach the same logic; the event argument is never read, so
		// null is harmless.
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		// A null list ends the call early; the stack itself is not checked for null.
		if (tooltip == null)
			return;
		// The config id is lowercased with a fixed English locale so that locale rules such as
		// Turkish dotted and dotless i cannot change the id. The stack's item must be the same
		// registry instance as the one looked up.
		if (itemstack.getItem() == BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(ConfigConfiguration.ITEM_ITEM.get().toLowerCase(Locale.ENGLISH)))) {
			// Placeholders are replaced in a fixed order: $time$, $date$, $z$, $y$, $x$,
			// $death_count$. The "##.##" pattern keeps at most two fraction digits and drops
			// trailing zeros: a stored death count of 7.0 shows as "7", and 3.5 shows as "3.5".
			// The separator follows the default locale. If the custom data component is absent,
			// CustomData.EMPTY yields an empty tag, and every value falls back to 0 or "".
			tooltip.add(Component.literal((ConfigConfiguration.LORE1ITEM.get())
					.replace("$time$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_lived", 0)))
					.replace("$date$", itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("AGS_DC_latest_death_date", ""))
					.replace("$z$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_z", 0)))
					.replace("$y$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_y", 0)))
					.replace("$x$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_x", 0)))
					.replace("$death_count$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_count", 0)))));
			// Uses the same substitution with the second template. The line is added even when the
			// template is empty, which leaves a blank tooltip row.
			tooltip.add(Component.literal((ConfigConfiguration.LORE2ITEM.get())
					.replace("$time$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_lived", 0)))
					.replace("$date$", itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("AGS_DC_latest_death_date", ""))
					.replace("$z$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_z", 0)))
					.replace("$y$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_y", 0)))
					.replace("$x$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_x", 0)))
					.replace("$death_count$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_count", 0)))));
			// Same substitution for the third configured template.
			tooltip.add(Component.literal((ConfigConfiguration.LORE3ITEM.get())
					.replace("$time$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_lived", 0)))
					.replace("$date$", itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("AGS_DC_latest_death_date", ""))
					.replace("$z$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_z", 0)))
					.replace("$y$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_y", 0)))
					.replace("$x$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_x", 0)))
					.replace("$death_count$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_count", 0)))));
			// Same substitution for the fourth template; the four lines are appended in config
			// order after any lines already in the list.
			tooltip.add(Component.literal((ConfigConfiguration.LORE4ITEM.get())
					.replace("$time$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_lived", 0)))
					.replace("$date$", itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("AGS_DC_latest_death_date", ""))
					.replace("$z$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_z", 0)))
					.replace("$y$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_y", 0)))
					.replace("$x$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_x", 0)))
					.replace("$death_count$", new DecimalFormat("##.##")
							.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("AGS_DC_latest_death_count", 0)))));
		}
	}
}
