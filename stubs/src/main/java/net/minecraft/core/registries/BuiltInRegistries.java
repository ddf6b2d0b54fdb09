// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class BuiltInRegistries {
    public static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    public static final Registry<EntityType<?>> f_256780_ = create(Registries.f_256939_);
    public static final Registry<Item> ITEM = create(Registries.f_256913_);

    static {
        create(Registries.f_256840_);
        // In the game these serializers sit in a Forge registry, not among the built-in ones.
        create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS);
        for (EntityType<?> type : EntityType.VANILLA) f_256780_.register(new ResourceLocation(type.id), type);
        Items.VANILLA.forEach((name, item) -> ITEM.register(new ResourceLocation("minecraft", name), item));
    }

    private static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) {
        Registry<T> registry = new Registry<>();
        ALL.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.get(key); }
}
