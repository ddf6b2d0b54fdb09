// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public class Item {
    /**
     * Properties are ignored, while Minecraft's Item reads stack size and more from them.
     */
    public Item(Properties properties) {}

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.m_7981_(this)); }

    public static class Properties {}
}
