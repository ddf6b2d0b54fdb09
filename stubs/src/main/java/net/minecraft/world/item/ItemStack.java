// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class ItemStack {
    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return count; }
    public CompoundTag m_41739_(CompoundTag tag) {
        tag.map.put("id", item.toString());
        // Count is written as an int; Minecraft writes it as a byte.
        tag.m_128405_("Count", count);
        return tag;
    }
    public static ItemStack m_41712_(CompoundTag tag) { return new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation((String) tag.map.get("id"))), tag.m_128451_("Count")); }
    @Override public String toString() { return count + " " + item; }
}
