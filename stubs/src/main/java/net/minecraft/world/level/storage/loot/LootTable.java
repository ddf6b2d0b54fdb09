// Stand-in for Minecraft's loot tables.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootTable {
    /**
     * Drops here are fixed for six mobs, with no conditions or functions; the game loads entity
     * loot tables from data.
     */
    public static final Tables VANILLA = new Tables(Map.of(
            "zombie", new LootTable(new Entry(Items.ROTTEN_FLESH, 0, 2, false)),
            "skeleton", new LootTable(new Entry(Items.BONE, 0, 2, false), new Entry(Items.ARROW, 0, 2, false)),
            "spider", new LootTable(new Entry(Items.STRING, 0, 2, false), new Entry(Items.SPIDER_EYE, 1, 1, true)),
            "creeper", new LootTable(new Entry(Items.GUNPOWDER, 0, 2, false)),
            "cow", new LootTable(new Entry(Items.LEATHER, 0, 2, false), new Entry(Items.BEEF, 1, 3, false)),
            "enderman", new LootTable(new Entry(Items.ENDER_PEARL, 0, 1, false))));
    private final List<Entry> entries;

    public LootTable(Entry... entries) { this.entries = List.of(entries); }

    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        ObjectArrayList<ItemStack> stacks = new ObjectArrayList<>();
        for (Entry entry : entries) {
            if (entry.playerOnly && !params.values().containsKey(LootContextParams.f_81456_)) continue;
            stacks.add(new ItemStack(entry.item, entry.min + params.level().f_46441_.m_188503_(entry.max - entry.min + 1)));
        }
        return stacks;
    }

    public record Entry(Item item, int min, int max, boolean playerOnly) {}

    public record Tables(Map<String, LootTable> mobs) {
        public LootTable m_278676_(ResourceLocation id) {
            return id.namespace().equals("minecraft") && id.path().startsWith("entities/") ? mobs.getOrDefault(id.path().substring(9), new LootTable()) : new LootTable();
        }
    }
}
