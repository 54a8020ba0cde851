// Stand-in for Minecraft's MinecraftServer: one world, its players, scoreboard and commands, and
// what the console makes happen to players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands();
	private final Scoreboard scoreboard = new Scoreboard();
	private final Level overworld = new Level(this);

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Commands getCommands() {
		return commands;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public Level overworld() {
		return overworld;
	}

	public ServerPlayer join(String name, boolean op) {
		ServerPlayer player = new ServerPlayer(overworld, name, op ? 4 : 0);
		playerList.getPlayers().add(player);
		return player;
	}

	/**
	 * Minecraft lets a listener cancel this event to stop the death; this stub posts it and
	 * ignores the outcome.
	 */
	public void kill(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(player));
	}

	public ServerPlayer respawn(ServerPlayer dead, boolean endConquered) {
		ServerPlayer player = new ServerPlayer(overworld, dead.getScoreboardName(), dead.permissionLevel);
		player.copyAttachmentsOnDeath(dead);
		playerList.getPlayers().set(playerList.getPlayers().indexOf(dead), player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
		return player;
	}

	/**
	 * NeoForge also posts PlayerTickEvent.Pre each tick; this stub posts only Post and ticks
	 * nothing else.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			for (ServerPlayer player : List.copyOf(playerList.getPlayers()))
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
	}

	public List<Component> hover(ItemStack stack) {
		List<Component> tooltip = new ArrayList<>(List.of(stack.getHoverName()));
		NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, tooltip));
		return tooltip;
	}
}
