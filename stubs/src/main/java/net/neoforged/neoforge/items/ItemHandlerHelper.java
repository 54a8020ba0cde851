// Stand-in for NeoForge's ItemHandlerHelper: puts a stack in a player's inventory.
package net.neoforged.neoforge.items;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (stack.isEmpty())
			return;
		// Unlike NeoForge, leftovers are not dropped at the player here.
		player.inventory.add(stack);
		player.receive("item", stack.getCount() + "x " + stack.getHoverName().getString() + " " + stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY));
	}
}
