// Stand-in for Minecraft's Player: an inventory, and the messages that reach the player, which
// the stand-in keeps and prints.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	public final List<ItemStack> inventory = new ArrayList<>();
	public final List<String> received = new ArrayList<>();

	public Player(Level level, String name) {
		super(level, name);
	}

	/** overlay puts the message in the action bar, else in chat. */
	public void displayClientMessage(Component message, boolean overlay) {
		receive(overlay ? "action bar" : "chat", message.getString());
	}

	public void receive(String channel, String text) {
		received.add(channel + ": " + text);
		System.out.println("[" + getScoreboardName() + "] " + channel + ": " + text);
	}
}
