/*
 * Checks LootRoller's per-level catalog of entity types and the rolls drawn from it for a count
 * and a killer. excludedLootEntities and the cached catalogs are static and outlive a test, so the
 * first test clears the cache before it starts and restores both in finally.
 */
package dev.ralladex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class LootRollerTest extends ServerTest {
    final Vec3 origin = new Vec3(0, 0, 0);

    @Test void rollDrawsDistinctTypesThatGaveItemsOutsideTheExclusions() {
        LuckyMod.CONFIG.excludedLootEntities = List.of("minecraft:zombie");
        // Clears first so the catalog is built after the exclusion is set.
        LootRoller.clear();
        try {
            assertFalse(LootRoller.catalog(level).contains(LuckyMod.MOB.get()));
            LootRoller.Roll roll = LootRoller.roll(level, origin, 9, null);
            // Sources must come from these five types and cow must be among them; the set-size
            // check below makes sure none repeats.
            assertTrue(Set.of("minecraft:enderman", "minecraft:skeleton", "minecraft:spider", "minecraft:creeper", "minecraft:cow").containsAll(roll.sources()));
            assertTrue(roll.sources().contains("minecraft:cow"));
            assertEquals(Set.copyOf(roll.sources()).size(), roll.sources().size());
            assertTrue(roll.stacks().stream().noneMatch(ItemStack::m_41619_));
            // A count of 0 gives a Roll whose two lists are empty.
            assertEquals(new LootRoller.Roll(List.of(), List.of()), LootRoller.roll(level, origin, 0, null));
        } finally {
            LuckyMod.CONFIG.excludedLootEntities = new ArrayList<>();
            LootRoller.clear();
        }
    }

    @Test void onlyAPlayerKillerGetsPlayerOnlyLoot() {
        for (LivingEntity killer : new LivingEntity[] {player(0), null, EntityType.ZOMBIE.m_20615_(level)}) {
            boolean eye = LootRoller.roll(level, origin, 9, killer).stacks().stream().anyMatch(stack -> stack.toString().equals("1 minecraft:spider_eye"));
            // The eye is expected exactly when the killer is non-null with type PLAYER, so null
            // and a zombie get none.
            assertEquals(killer != null && killer.type == EntityType.PLAYER, eye);
        }
    }

    @Test void catalogIsKeptPerDimensionUntilTheServerStops() {
        List<EntityType<?>> catalog = LootRoller.catalog(level);
        assertSame(catalog, LootRoller.catalog(level));
        assertNotSame(catalog, LootRoller.catalog(new ServerLevel(server, ResourceKey.of("minecraft:the_nether"), 1)));
        server.stop();
        assertNotSame(catalog, LootRoller.catalog(level));
    }
}
