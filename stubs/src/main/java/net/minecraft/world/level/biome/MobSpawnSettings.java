// Stand-in for Minecraft's biome spawn settings.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private final Map<MobCategory, List<SpawnerData>> spawns = new EnumMap<>(MobCategory.class);

    public Entries m_151798_(MobCategory category) { return new Entries(spawns.getOrDefault(category, List.of())); }
    /**
     * Spawns are added straight to these settings, which the game keeps immutable and fills
     * through a builder.
     */
    public void m_48376_(MobCategory category, SpawnerData data) { spawns.computeIfAbsent(category, c -> new ArrayList<>()).add(data); }

    public record Entries(List<SpawnerData> m_146338_) {}
    public record Weight(int m_146281_) {}

    public static class SpawnerData {
        public final EntityType<?> f_48404_;
        public final int f_48405_, f_48406_;
        private final Weight weight;

        public SpawnerData(EntityType<?> type, int weight, int min, int max) {
            f_48404_ = type;
            this.weight = new Weight(weight);
            f_48405_ = min;
            f_48406_ = max;
        }

        public Weight m_142631_() { return weight; }
        @Override public String toString() { return BuiltInRegistries.f_256780_.m_7981_(f_48404_) + "*" + weight.m_146281_() + " (" + f_48405_ + "-" + f_48406_ + ")"; }
    }
}
