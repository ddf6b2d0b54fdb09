/*
 * Checks what loading the mod leaves behind: the ralladex ids in four registries, the mob's
 * attributes and spawn placement, and the spawn egg's creative tab and use. ids keeps the
 * registry's iteration order, and assertEquals on lists compares order, so the first checks also
 * fix the order the entries are iterated in.
 */
package dev.ralladex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends ServerTest {
    static <T> List<String> ids(Registry<T> registry) {
        return StreamSupport.stream(registry.spliterator(), false).map(v -> registry.m_7981_(v).toString()).filter(id -> id.startsWith("ralladex:")).toList();
    }

    @Test void registersTypesEggSoundsAndCodec() {
        assertEquals(List.of("ralladex:lucky_mob", "ralladex:lucky_die", "ralladex:lucky_bolt"), ids(BuiltInRegistries.f_256780_));
        assertEquals(List.of("ralladex:lucky_mob_spawn_egg"), ids(BuiltInRegistries.ITEM));
        // Only the number of sound ids, seven, is checked.
        assertEquals(7, ids(BuiltInRegistries.get(Registries.f_256840_)).size());
        assertEquals(List.of("ralladex:natural_spawn"), ids(BuiltInRegistries.get(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS)));
    }

    @Test void mobAttributesComeFromTheConfigAndItsPlacementIsKept() {
        RallaDexEntity mob = mob();
        // 50, 0.3 and 7 are the health, speed and attackDamage that ServerTest writes to its
        // config, so these show the attributes are read from it.
        assertEquals(List.of(50.0, 0.3, 7.0), List.of(mob.attribute(Attributes.f_22276_), mob.attribute(Attributes.f_22279_), mob.attribute(Attributes.f_22281_)));
        assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.PLACEMENTS.get(LuckyMod.MOB.get()));
    }

    @Test void eggIsOnlyInTheSpawnEggTabAndSpawnsTheMob() {
        assertEquals(List.of(LuckyMod.EGG.get()), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256731_));
        // The combat tab must have no contents list at all, not even an empty one.
        assertNull(CreativeModeTabs.CONTENTS.get(CreativeModeTabs.COMBAT));
        LuckyMod.EGG.get().use(level, new Vec3(3, 0, 4));
        assertEquals(1, all(RallaDexEntity.class).size());
    }
}
