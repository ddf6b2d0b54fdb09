/*
 * Static setup writes ralladex.json into a new temp config folder, points gameDir at its parent
 * and loads the mod. Each instance then starts a server with seed 3 and keeps its overworld as
 * level, which the helpers tick, search, and add players and mobs to.
 */
package dev.ralladex;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod once, as the start does, with its own config; each test gets a new server. */
abstract class ServerTest {
    static {
        try {
            Path config = Files.createDirectories(Files.createTempDirectory("ralladex").resolve("config"));
            // 50, 0.3 and 7 are the values LoadingTest expects on the mob.
            Files.writeString(config.resolve("ralladex.json"), "{\"health\": 50, \"speed\": 0.3, \"attackDamage\": 7}");
            System.setProperty("gameDir", config.getParent().toString());
            // Runs after gameDir is set, so the mod's config is read from the folder just written.
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final MinecraftServer server = start();
    final ServerLevel level = server.overworld;

    static MinecraftServer start() {
        try {
            return new MinecraftServer(3);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Each step is one server.tick, so the counts in tests are server ticks.
     */
    void tick(int ticks) { for (int i = 0; i < ticks; i++) server.tick(); }

    <T> List<T> all(Class<T> type) { return level.entities.stream().filter(type::isInstance).map(type::cast).toList(); }

    Player player(double x) {
        Player player = EntityType.PLAYER.m_20615_(level);
        player.m_6034_(x, 0, 0);
        level.m_7967_(player);
        return player;
    }

    RallaDexEntity mob() {
        RallaDexEntity mob = LuckyMod.MOB.get().m_20615_(level);
        level.m_7967_(mob);
        return mob;
    }
}
