/*
 * Keeps a per-dimension list of entity types whose created instance is a Mob, and draws random
 * loot from those types. catalog builds each dimension's list on first use and stores it in CACHE,
 * keyed by the level's m_46472_ value. roll copies that list into a pool it can change, removes
 * random entries one at a time and builds loot parameters for a throwaway mob at the given
 * position. It collects the non-empty results into a Roll. clear empties the shared cache, so
 * exclusions from LuckyMod.CONFIG are applied again only on the next catalog call after it.
 */
package dev.ralladex;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public final class LootRoller {
    private static final Map<ResourceKey<Level>, List<EntityType<?>>> CACHE = new HashMap<>();

    public static void clear() {
        CACHE.clear();
    }

    // Builds (once per dimension) the list of registered entity types that create a Mob.
    public static List<EntityType<?>> catalog(ServerLevel world) {
        // computeIfAbsent runs the builder only when the key has no entry, so later calls for the
        // same dimension reuse the stored list unchanged.
        return CACHE.computeIfAbsent(world.m_46472_(), key -> {
            ArrayList<EntityType<?>> list = new ArrayList<>();
            for (EntityType<?> type : BuiltInRegistries.f_256780_) {
                // Skips the mod's own mob type and any type whose registry id string is listed in
                // excludedLootEntities; List.contains makes this an exact string match.
                if (type == LuckyMod.MOB.get() || LuckyMod.CONFIG.excludedLootEntities.contains(
                        BuiltInRegistries.f_256780_.m_7981_(type).toString())) {
                    continue;
                }
                try {
                    // This instance is created only to test its class and is never added to the
                    // world here.
                    Entity instance = type.m_20615_(world);
                    if (instance instanceof Mob) {
                        list.add(type);
                    }
                } catch (Exception ignored) {
                    LuckyMod.LOG.warn("Cannot inspect mob factory {}",
                            BuiltInRegistries.f_256780_.m_7981_(type));
                }
            }
            LuckyMod.LOG.info("Lucky loot catalog {}: {} registered mob types", key.m_135782_(), list.size());
            // List.copyOf makes the cached list unmodifiable, which is why roll copies it into its
            // own ArrayList before removing entries.
            return List.copyOf(list);
        });
    }

    /**
     * stacks holds every stack collected, and sources holds the registry id of each type that gave
     * at least one stack, so sources.size() counts successful draws, not stacks.
     */
    public record Roll(List<ItemStack> stacks, List<String> sources) {
    }

    // Draws distinct mob types at random until `count` of them produced non-empty loot or the pool runs out.
    public static Roll roll(ServerLevel world, Vec3 position, int count, LivingEntity killer) {
        // Each drawn type is removed from this copy, so no type is drawn twice within one roll.
        ArrayList<EntityType<?>> pool = new ArrayList<>(catalog(world));
        ArrayList<ItemStack> drops = new ArrayList<>();
        ArrayList<String> sources = new ArrayList<>();
        // Ends when count types have yielded loot or the pool is empty: count 3 with a pool of 2
        // stops after two draws, and a count of zero or less returns an empty Roll at once.
        while (sources.size() < count && !pool.isEmpty()) {
            // The pool shrinks by one on every pass, whether the draw below succeeds, fails or
            // throws.
            EntityType<?> type = pool.remove(world.f_46441_.m_188503_(pool.size()));
            try {
                // The cast relies on catalog keeping only types that produced a Mob; a null result
                // skips this type, which stays removed.
                Mob mob = (Mob) type.m_20615_(world);
                if (mob == null) {
                    continue;
                }
                mob.m_146884_(position);
                // The damage source covers three cases: a Player killer, any other non-null
                // killer, or no killer.
                DamageSource hurt = killer instanceof Player player ? world.m_269111_().m_269075_(player)
                        : killer != null ? world.m_269111_().m_269333_(killer) : world.m_269111_().m_269264_();
                LootParams.Builder builder = new LootParams.Builder(world)
                        .m_287286_(LootContextParams.f_81455_, mob)
                        .m_287286_(LootContextParams.f_81460_, position)
                        .m_287286_(LootContextParams.f_81457_, hurt);
                // With no killer, only the entity, origin and damage-source parameters are set.
                if (killer != null) {
                    builder.m_287286_(LootContextParams.f_81458_, killer)
                            .m_287286_(LootContextParams.f_81459_, killer);
                }
                if (killer instanceof Player player) {
                    builder.m_287286_(LootContextParams.f_81456_, player);
                    builder.m_287239_(player.m_36336_());
                }
                LootTable table = world.m_7654_().m_278653_().m_278676_(mob.m_5743_());
                ObjectArrayList<ItemStack> generated = table.m_287195_(
                        builder.m_287235_(LootContextParamSets.f_81415_));
                // Stacks for which m_41619_ is true are dropped, so a table yielding only such
                // stacks counts as empty.
                generated.removeIf(ItemStack::m_41619_);
                // An empty result does not count toward count; the loop simply draws another type.
                if (generated.isEmpty()) {
                    continue;
                }
                sources.add(BuiltInRegistries.f_256780_.m_7981_(type).toString());
                drops.addAll(generated);
            } catch (Exception e) {
                LuckyMod.LOG.warn("Loot table failed for {}; remaining rolls continue", BuiltInRegistries.f_256780_.m_7981_(type), e);
            }
        }
        // Reached only when the pool ran out first; the partial Roll is still returned.
        if (sources.size() < count) {
            LuckyMod.LOG.warn("Lucky roll requested {} nonempty sources, only {} succeeded after checking all available types", count, sources.size());
        }
        // The last value sums m_41613_ over all collected stacks.
        LuckyMod.LOG.debug("Lucky roll {}: sources={}, stacks={}, items={}", count, sources, drops.size(),
                drops.stream().mapToInt(ItemStack::m_41613_).sum());
        return new Roll(drops, sources);
    }
}
