// Stand-in for Forge's creative tab event.
package net.minecraftforge.event;

import java.util.ArrayList;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

public record BuildCreativeModeTabContentsEvent(ResourceKey<?> getTabKey) {
    public void m_246326_(Item item) { CreativeModeTabs.CONTENTS.computeIfAbsent(getTabKey, tab -> new ArrayList<>()).add(item); }
}
