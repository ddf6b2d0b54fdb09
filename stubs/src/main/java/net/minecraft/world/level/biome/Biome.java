// Stand-in for Minecraft's biome.
package net.minecraft.world.level.biome;

public class Biome {
    private final MobSpawnSettings spawns = new MobSpawnSettings();

    public MobSpawnSettings m_47518_() { return spawns; }
}
