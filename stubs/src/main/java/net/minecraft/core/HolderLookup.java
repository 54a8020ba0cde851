// Stand-in for Minecraft's HolderLookup: the registry access handed to (de)serializers.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
