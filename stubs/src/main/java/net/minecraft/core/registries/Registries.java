// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class Registries {
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = ResourceKey.of("minecraft:entity_type");
    public static final ResourceKey<Registry<Item>> f_256913_ = ResourceKey.of("minecraft:item");
    public static final ResourceKey<Registry<SoundEvent>> f_256840_ = ResourceKey.of("minecraft:sound_event");
}
