// Stand-in for the game's server.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    public final ServerLevel overworld;
    public final Map<String, Biome> biomes = new LinkedHashMap<>();

    public MinecraftServer(long seed) throws IOException {
        overworld = new ServerLevel(this, ResourceKey.of("minecraft:overworld"), seed);
        Biome plains = new Biome();
        plains.m_47518_().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20566_, 10, 1, 4));
        biomes.put("minecraft:plains", plains);
        biomes.put("minecraft:mushroom_fields", new Biome());
        for (Path root : ModLoader.ROOTS) for (Path namespace : list(root.resolve("data"))) for (Path file : list(namespace.resolve("forge/biome_modifier"))) {
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            BiomeModifier modifier = BuiltInRegistries.get(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS).get(new ResourceLocation(json.get("type").getAsString())).decode(json);
            // Runs all phases for one modifier before the next; Forge runs each phase across every
            // modifier first.
            for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) for (Biome biome : biomes.values()) {
                modifier.modify(() -> biome, phase, new ModifiableBiomeInfo.BiomeInfo.Builder(biome.m_47518_()));
            }
        }
    }

    private static List<Path> list(Path folder) throws IOException {
        if (!Files.isDirectory(folder)) return List.of();
        try (Stream<Path> files = Files.list(folder)) { return files.sorted().toList(); }
    }

    public LootTable.Tables m_278653_() { return LootTable.VANILLA; }
    /**
     * Ticks only the overworld; the game ticks every loaded level.
     */
    public void tick() { overworld.tick(); }
    /**
     * Only posts ServerStoppedEvent; the game's stop also saves and shuts down its levels.
     */
    public void stop() { MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent()); }
}
