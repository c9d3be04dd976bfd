// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.util.*;

public interface IForgeRegistryEntry<V> {
    class Impl<T> {
        private ResourceLocation registryName;

        public final T setRegistryName(String modid, String name) { return setRegistryName(new ResourceLocation(modid, name)); }

        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            // Overwrites any earlier name; Forge throws if a name is already set.
            registryName = name;
            return (T) this;
        }

        public final ResourceLocation getRegistryName() { return registryName; }
    }
}
