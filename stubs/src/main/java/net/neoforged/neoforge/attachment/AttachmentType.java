// Stand-in for NeoForge's AttachmentType: data kept on an entity, made from a default and, when
// copyOnDeath, carried to the respawned player through its serializer.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
	private final Supplier<T> defaultValueSupplier;
	private final boolean copyOnDeath;

	private AttachmentType(Supplier<T> defaultValueSupplier, boolean copyOnDeath) {
		this.defaultValueSupplier = defaultValueSupplier;
		this.copyOnDeath = copyOnDeath;
	}

	public static <S, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValueSupplier) {
		return new Builder<>(defaultValueSupplier);
	}

	public T createDefault() {
		return defaultValueSupplier.get();
	}

	/** The value for the respawned player, or null when this data is not kept on death. */
	@SuppressWarnings("unchecked")
	public T copyOnDeath(Object value) {
		if (!copyOnDeath)
			return null;
		T copy = createDefault();
		((INBTSerializable<Object>) copy).deserializeNBT(null, ((INBTSerializable<Object>) value).serializeNBT(null));
		return copy;
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValueSupplier;
		private boolean copyOnDeath;

		private Builder(Supplier<T> defaultValueSupplier) {
			this.defaultValueSupplier = defaultValueSupplier;
		}

		public Builder<T> copyOnDeath() {
			copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(defaultValueSupplier, copyOnDeath);
		}
	}
}
