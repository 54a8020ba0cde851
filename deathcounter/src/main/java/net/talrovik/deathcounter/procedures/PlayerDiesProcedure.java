/*
 * Handles LivingDeathEvent for every living entity. execute keeps only server-side players, raises
 * their AGS_DC_death_count score by 1, and writes position, count, hours lived, date and name into
 * the player's attachment. Every announcement is built by fill from that snapshot, so the snapshot
 * must be complete before the first one is sent. The title, subtitle, chat and action-bar messages
 * go to all online players, including the one who died. The lived and died-here lines go only to
 * that player.
 */
package net.talrovik.deathcounter.procedures;

import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.annotation.Nullable;

import net.talrovik.deathcounter.configuration.ConfigConfiguration;
import net.talrovik.deathcounter.network.AgsDeathCounterModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * When a player dies on the server, adds 1 to their death count, stores the death for the note
 * given on respawn, then announces it in each way the config allows.
 */
@EventBusSubscriber
public class PlayerDiesProcedure {
	/**
	 * Fires for mobs as well, which execute filters out.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event.getEntity() != null)
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	private static void execute(@Nullable Event event, Level world, double x, double y, double z, Entity entity) {
		// The pattern both drops non-players and binds _player for the personal messages below.
		if (!(entity instanceof ServerPlayer _player) || world.isClientSide())
			return;
		ScoreAccess _sv = DeathCountScoreProcedure.execute(entity);
		// Adding before reading means the first death stores 1.
		_sv.add(1);
		AgsDeathCounterModVariables.PlayerVariables _vars = entity.getData(AgsDeathCounterModVariables.PLAYER_VARIABLES);
		_vars.AGS_DC_latest_death_x = x;
		_vars.AGS_DC_latest_death_y = y;
		_vars.AGS_DC_latest_death_z = z;
		_vars.AGS_DC_latest_death_count = _sv.get();
		// The time-lived score counts minutes; the note shows hours.
		Objective _lived = world.getScoreboard().getObjective("AGS_DC_time_lived");
		// Example: a player who lived 3600 ticks has a score of 3, stored as 3 / 60.0 = 0.05. If
		// no minute has passed yet, the objective is absent and 0 is stored without creating it.
		_vars.AGS_DC_latest_lived = (_lived == null ? 0 : world.getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _lived).get()) / 60.0;
		// The pattern is read from the config at each death, and LocalDateTime.now() uses the
		// server's clock and zone.
		_vars.AGS_DC_latest_death_date = DateTimeFormatter.ofPattern(ConfigConfiguration.DATE_FORMAT_ITEM.get()).format(LocalDateTime.now());
		_vars.AGS_DC_latest_death_playername = entity.getDisplayName().getString();
		_vars.markSyncDirty();
		PlayerList _players = world.getServer().getPlayerList();
		if (ConfigConfiguration.ENABLED_TITLE_DA.get()) {
			// Title texts are JSON text components.
			for (ServerPlayer _p : _players.getPlayers()) {
				// Placeholders are replaced before parsing, so they can sit inside the JSON
				// strings.
				_p.connection.send(new ClientboundSetTitleTextPacket(Component.Serializer.fromJson(fill(ConfigConfiguration.TEXT_TITLE_DA.get(), _vars), world.registryAccess())));
				_p.connection.send(new ClientboundSetSubtitleTextPacket(Component.Serializer.fromJson(fill(ConfigConfiguration.TEXT_SUBTITLE_DA.get(), _vars), world.registryAccess())));
			}
		}
		// The boolean picks where the message appears: false sends it to chat, true to the action
		// bar.
		if (ConfigConfiguration.ENABLED_CHAT_ANNOUNCEMENT_DA.get())
			_players.broadcastSystemMessage(Component.literal(fill(ConfigConfiguration.TEXT_CHAT_ANNOUNCEMENT_DA.get(), _vars)), false);
		if (ConfigConfiguration.ENABLED_ACTIONBAR_ANNOUNCE_DA.get())
			_players.broadcastSystemMessage(Component.literal(fill(ConfigConfiguration.TEXT_ACTIONBAR_ANNOUNCE_DA.get(), _vars)), true);
		if (ConfigConfiguration.ENABLED_CHAT_LIVED_DA.get())
			_player.displayClientMessage(Component.literal(fill(ConfigConfiguration.TEXT_CHAT_LIVED_DA.get(), _vars)), false);
		if (ConfigConfiguration.ENABLED_DIED_HERE_DA.get())
			_player.displayClientMessage(Component.literal(fill(ConfigConfiguration.TEXT_DIED_HERE_DA.get(), _vars)), false);
		if (ConfigConfiguration.LIGHTNING_MISC.get()) {
			LightningBolt entityToSpawn = new LightningBolt(EntityType.LIGHTNING_BOLT, world);
			// x, y and z are the position taken from the event, so the bolt strikes where the
			// player died.
			entityToSpawn.setPos(x, y, z);
			// Only the flash and the sound: no damage and no fire.
			entityToSpawn.setVisualOnly(true);
			world.addFreshEntity(entityToSpawn);
		}
	}

	private static String fill(String text, AgsDeathCounterModVariables.PlayerVariables vars) {
		// Allows up to two fraction digits and drops trailing zeros: 10.5 stays 10.5, 64.0 becomes
		// 64, -5.0 becomes -5, and 0.05 stays 0.05.
		DecimalFormat _df = new DecimalFormat("##.##");
		// Each placeholder is replaced everywhere it occurs; text without placeholders comes back
		// unchanged.
		return text.replace("$death_player$", vars.AGS_DC_latest_death_playername).replace("$death_count$", _df.format(vars.AGS_DC_latest_death_count))
				.replace("$time$", _df.format(vars.AGS_DC_latest_lived)).replace("$x$", _df.format(vars.AGS_DC_latest_death_x))
				.replace("$y$", _df.format(vars.AGS_DC_latest_death_y)).replace("$z$", _df.format(vars.AGS_DC_latest_death_z));
	}
}
