// Stand-in for Minecraft's creative tabs.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final ResourceKey<?> f_256731_ = ResourceKey.of("minecraft:spawn_eggs"), COMBAT = ResourceKey.of("minecraft:combat");
    public static final List<ResourceKey<?>> TABS = List.of(f_256731_, COMBAT);
    /**
     * Filled by the tab-contents event; Minecraft's CreativeModeTabs has no such map.
     */
    public static final Map<ResourceKey<?>, List<Item>> CONTENTS = new HashMap<>();
}
