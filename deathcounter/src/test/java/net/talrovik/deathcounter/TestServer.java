package net.talrovik.deathcounter;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.scores.ScoreHolder;
import net.neoforged.fml.loading.FMLLoader;

/** Loads the mod as the stand-in server does, after writing the given lines as its TOML config. */
final class TestServer {
	static MinecraftServer start(Path gameDir, String... toml) throws Exception {
		Files.createDirectories(gameDir.resolve("config"));
		if (toml.length > 0)
			Files.writeString(gameDir.resolve("config/ags_death_counter-common.toml"), String.join("\n", toml));
		return FMLLoader.load(gameDir);
	}

	static int score(MinecraftServer server, String objective, String name) {
		return server.getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(name), server.getScoreboard().getObjective(objective)).get();
	}
}
