// Stand-in for Minecraft's typed key.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {
    public static <T> ResourceKey<T> of(String id) { return new ResourceKey<>(new ResourceLocation(id)); }
}
