// Stand-in server: loads the mod found on the classpath with the game dir set to the working dir,
// then runs the lines typed on standard input and prints what reaches each player.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.FMLLoader;

public class Main {
	public static void main(String[] args) throws Exception {
		// Minecraft's Main reads server.properties, builds the worlds and ticks on its own thread;
		// this one only loads the mod and then waits for console lines.
		MinecraftServer server = FMLLoader.load(Path.of("").toAbsolutePath());
		System.out.println("Server started. Lines: join NAME [op] | tp NAME X Y Z | tick N | kill NAME | respawn NAME [end] | hover NAME | NAME /deathcounter ... | scores");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				run(server, line.trim(), line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	private static void run(MinecraftServer server, String line, String[] words) {
		if (words.length > 1 && words[1].startsWith("/")) {
			server.getCommands().performPrefixedCommand(player(server, words[0]).createCommandSourceStack(), line.substring(words[0].length()).trim());
			return;
		}
		switch (words[0]) {
			case "" -> {
			}
			case "join" -> server.join(words[1], words.length > 2 && words[2].equals("op"));
			case "tp" -> player(server, words[1]).setPos(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			case "tick" -> server.tick(Integer.parseInt(words[1]));
			case "kill" -> server.kill(player(server, words[1]));
			case "respawn" -> server.respawn(player(server, words[1]), words.length > 2 && words[2].equals("end"));
			case "hover" -> player(server, words[1]).inventory.forEach(stack -> server.hover(stack).forEach(text -> System.out.println("  | " + text.getString())));
			case "scores" -> System.out.print(server.getScoreboard());
			default -> System.out.println("unknown line: " + line);
		}
	}

	private static ServerPlayer player(MinecraftServer server, String name) {
		ServerPlayer player = server.getPlayerList().getPlayerByName(name);
		if (player == null)
			throw new IllegalArgumentException("no player named " + name);
		return player;
	}
}
