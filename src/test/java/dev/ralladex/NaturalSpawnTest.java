/*
 * Starts fresh servers, whose plains hold one MONSTER entry of 10, 1, 4 for f_20566_ and whose
 * mushroom_fields hold none. It then reads back the three numbers of each lucky mob entry that the
 * mod's biome modifier adds.
 */
package dev.ralladex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.MobCategory;
import org.junit.jupiter.api.Test;

class NaturalSpawnTest {
    static List<List<Integer>> entries(MinecraftServer server, String biome) {
        return server.biomes.get(biome).m_47518_().m_151798_(MobCategory.MONSTER).m_146338_().stream().filter(e -> e.f_48404_ == LuckyMod.MOB.get())
                .map(e -> List.of(e.m_142631_().m_146281_(), e.f_48405_, e.f_48406_)).toList();
    }

    @Test void biomesGetOneEntryAfterTheirEndermenOrTheFallback() {
        MinecraftServer server = ServerTest.start();
        // 8 is 10 times the ratio 0.8, with 1 and 4 as in the plains entry; mushroom_fields gets
        // fallbackSpawnWeight with 1 and 1.
        assertEquals(List.of(List.of(8, 1, 4)), entries(server, "minecraft:plains"));
        assertEquals(List.of(List.of(LuckyMod.CONFIG.fallbackSpawnWeight, 1, 1)), entries(server, "minecraft:mushroom_fields"));
    }

    @Test void aTinyRatioStillSpawnsAndSpawningOffLeavesBiomesAlone() {
        try {
            LuckyMod.CONFIG.endermanSpawnRatio = 0.01;
            // 10 times 0.01 is 0.1, yet an entry of 1 is still added.
            assertEquals(List.of(List.of(1, 1, 4)), entries(ServerTest.start(), "minecraft:plains"));
            LuckyMod.CONFIG.naturalSpawning = false;
            MinecraftServer server = ServerTest.start();
            assertEquals(List.of(), entries(server, "minecraft:plains"));
            assertEquals(List.of(), entries(server, "minecraft:mushroom_fields"));
        } finally {
            LuckyMod.CONFIG.endermanSpawnRatio = 0.8;
            LuckyMod.CONFIG.naturalSpawning = true;
        }
    }
}
