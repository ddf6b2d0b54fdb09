// Stand-in for Forge's biome info builder.
package net.minecraftforge.common.world;

import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
    public static class BiomeInfo {
        public record Builder(MobSpawnSettings getMobSpawnSettings) {}
    }
}
