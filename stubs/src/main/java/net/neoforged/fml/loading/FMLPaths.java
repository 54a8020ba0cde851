// Stand-in for FML's FMLPaths: the game dir, which the loader sets.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR;

	Path path;

	public Path get() {
		return path;
	}
}
