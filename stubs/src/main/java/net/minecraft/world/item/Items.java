// Stand-in for Minecraft's vanilla items.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

public class Items {
    /**
     * Name-to-item map in declaration order; Minecraft's Items has no such map and registers each
     * item instead.
     */
    public static final Map<String, Item> VANILLA = new LinkedHashMap<>();
    public static final Item f_42616_ = add("snowball"), ROTTEN_FLESH = add("rotten_flesh"), BONE = add("bone"), ARROW = add("arrow"),
            STRING = add("string"), SPIDER_EYE = add("spider_eye"), GUNPOWDER = add("gunpowder"), LEATHER = add("leather"), BEEF = add("beef"),
            ENDER_PEARL = add("ender_pearl");

    private static Item add(String name) {
        Item item = new Item(new Item.Properties());
        VANILLA.put(name, item);
        return item;
    }
}
