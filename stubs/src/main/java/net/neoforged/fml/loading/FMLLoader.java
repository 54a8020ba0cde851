// Stand-in for FML's loader: finds the mod by its META-INF/neoforge.mods.toml, constructs its @Mod
// class, registers its subscribers, loads its configs, posts the setup events and starts a server.
package net.neoforged.fml.loading;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class FMLLoader {
	public static MinecraftServer load(Path gameDir) throws Exception {
		FMLPaths.GAMEDIR.path = gameDir;
		NeoForge.EVENT_BUS = BusBuilder.builder().build();
		IEventBus modBus = BusBuilder.builder().build();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<ModContainer> mods = new ArrayList<>();
		for (URL modsToml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
			List<Config> listed = TomlFormat.instance().createParser().parse(modsToml).get("mods");
			List<Object> modIds = listed.stream().map(mod -> mod.get("modId")).toList();
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			List<Path> classFiles;
			try (var files = Files.walk(root)) {
				classFiles = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
			}
			for (Path file : classFiles) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
				Class<?> clazz = Class.forName(name, false, loader);
				Mod mod = clazz.getAnnotation(Mod.class);
				if (mod != null) {
					if (!modIds.contains(mod.value()))
						throw new IllegalStateException("@Mod(\"" + mod.value() + "\") is not listed in " + modsToml);
					ModContainer container = new ModContainer(mod.value());
					clazz.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
					mods.add(container);
				}
				EventBusSubscriber subscriber = clazz.getAnnotation(EventBusSubscriber.class);
				// The Dist list in value() is ignored here, unlike FML, which registers the class
				// only on the sides it names.
				if (subscriber != null)
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(clazz);
			}
		}
		// One RegisterEvent covers every registry here, unlike NeoForge, which posts it once per
		// registry.
		modBus.post(new RegisterEvent());
		Files.createDirectories(gameDir.resolve("config"));
		for (ModContainer mod : mods)
			mod.getConfigs().forEach((type, spec) -> spec.load(gameDir.resolve("config").resolve(mod.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml")));
		modBus.post(new FMLCommonSetupEvent());
		MinecraftServer server = new MinecraftServer();
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
		NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
		return server;
	}
}
