// Stand-in for the game's start.
package net.minecraft.client.main;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.ModLoader;

public class Main {
    /**
     * Ignores args; the game's Main parses launch options and starts the client. This one loads
     * the mod, prints its ids and biome spawns, and spawns the mob from its egg. It waits up to
     * 400 ticks each for two hits on the player, kills the mob, and prints the die's result,
     * payout and vertex counts.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        for (Registry<?> registry : BuiltInRegistries.ALL.values()) printIds(registry);
        MinecraftServer server = new MinecraftServer(Long.getLong("seed", 1));
        server.biomes.forEach((name, biome) -> System.out.println(name + " monster spawns: " + biome.m_47518_().m_151798_(MobCategory.MONSTER).m_146338_()));
        ServerLevel level = server.overworld;
        Player player = EntityType.PLAYER.m_20615_(level);
        level.m_7967_(player);
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256731_).stream().filter(i -> i.toString().equals("ralladex:lucky_mob_spawn_egg")).findFirst().orElseThrow();
        Mob mob = egg.use(level, new Vec3(10, 0, 0));
        System.out.println("lucky mob spawned 10 blocks away with health " + mob.health());
        for (String hit : List.of("bolt", "punch")) {
            float health = player.health();
            run(server, () -> player.health() < health);
            System.out.println("player health after the " + hit + ": " + player.health());
        }
        while (mob.m_6084_()) mob.m_6469_(level.m_269111_().m_269075_(player), 25);
        Entity die = level.entities.stream().filter(e -> e.type == type("ralladex:lucky_die")).findFirst().orElseThrow();
        run(server, () -> die.removed);
        CompoundTag saved = die.save();
        System.out.println("die face " + saved.m_128451_("Result") + ", loot sources " + saved.m_128437_("LootSources", 8));
        System.out.println("die paid " + level.entities.stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).stack).toList());
        for (Entity entity : List.of(mob, die, type("ralladex:lucky_bolt").m_20615_(level))) {
            System.out.println(BuiltInRegistries.f_256780_.m_7981_(entity.type) + " drawn with " + EntityRenderer.draw(entity).vertices.size() + " vertices");
        }
        MinecraftForge.EVENT_BUS.addListener((ServerStoppedEvent e) -> System.out.println("server stopped"));
        server.stop();
    }

    private static <T> void printIds(Registry<T> registry) {
        for (T value : registry) if (registry.m_7981_(value).namespace().equals("ralladex")) System.out.println("registered " + registry.m_7981_(value));
    }

    private static EntityType<?> type(String id) { return BuiltInRegistries.f_256780_.get(new ResourceLocation(id)); }

    private static void run(MinecraftServer server, BooleanSupplier until) {
        for (int tick = 0; tick < 400 && !until.getAsBoolean(); tick++) server.tick();
    }
}
