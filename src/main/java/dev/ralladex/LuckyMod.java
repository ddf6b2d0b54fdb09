/*
 * Registers the mod's three entity types, spawn egg, seven sounds and one biome-modifier codec
 * through deferred registers, then wires them up in the constructor. The constructor loads the
 * shared CONFIG, attaches the registers to the mod event bus and adds listeners for attributes,
 * spawn placement, the creative tab and server shutdown. NaturalSpawn reads CONFIG while biomes
 * are being modified, so it relies on the constructor having run first.
 */
package dev.ralladex;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("ralladex")
public class LuckyMod {
    public static final String ID = "ralladex";
    public static final Logger LOG = LoggerFactory.getLogger(ID);
    /**
     * Assigned only in the constructor and read by NaturalSpawn.modify, so it stays null until the
     * mod is constructed.
     */
    public static LuckyConfig CONFIG;

    public static ResourceLocation id(String path) {
        return new ResourceLocation(ID, path);
    }

    /**
     * Each register's registry key matches its element type; entries declared below are queued
     * here and created only once the register is attached to the bus.
     */
    private static final DeferredRegister<EntityType<?>> TYPES = DeferredRegister.create(Registries.f_256939_, ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, ID);
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.f_256840_, ID);
    private static final DeferredRegister<Codec<? extends BiomeModifier>> MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, ID);

    /**
     * Each builder chain sits inside a supplier, so the entity type is built when the register
     * fires, not when the class loads.
     */
    public static final RegistryObject<EntityType<RallaDexEntity>> MOB = TYPES.register("lucky_mob", () -> EntityType.Builder.<RallaDexEntity>m_20704_(RallaDexEntity::new, MobCategory.MONSTER).m_20699_(0.8F, 2.05F).m_20702_(10).m_20712_("ralladex:lucky_mob"));
    public static final RegistryObject<EntityType<LuckyDieEntity>> DIE = TYPES.register("lucky_die", () -> EntityType.Builder.<LuckyDieEntity>m_20704_(LuckyDieEntity::new, MobCategory.MISC).m_20699_(2.7F, 4.5F).m_20702_(12).m_20717_(1).m_20719_().m_20712_("ralladex:lucky_die"));
    public static final RegistryObject<EntityType<LuckyBoltEntity>> BOLT = TYPES.register("lucky_bolt", () -> EntityType.Builder.<LuckyBoltEntity>m_20704_(LuckyBoltEntity::new, MobCategory.MISC).m_20699_(0.3F, 0.3F).m_20702_(8).m_20717_(1).m_20712_("ralladex:lucky_bolt"));
    /**
     * The egg is given the MOB RegistryObject itself rather than a built type, so it can be
     * created before the entity type exists.
     */
    public static final RegistryObject<ForgeSpawnEggItem> EGG = ITEMS.register("lucky_mob_spawn_egg", () -> new ForgeSpawnEggItem(MOB, 0x135E45, 0xE9BB55, new Item.Properties()));
    /**
     * These initializers call sound(), which uses SOUNDS, so SOUNDS must stay declared above this
     * line or static initialization would reach a null field.
     */
    public static final RegistryObject<SoundEvent> IDLE = sound("mob.idle"), ATTACK = sound("mob.attack"), CAST = sound("mob.cast"), HURT = sound("mob.hurt"), DEATH = sound("mob.death"), ROLL = sound("die.roll"), RESULT = sound("die.result");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(id(name)));
    }

    /**
     * Codec.unit encodes no fields and decodes every entry to the same NaturalSpawn instance, so
     * the modifier carries no per-file settings and reads everything from CONFIG.
     */
    public static final RegistryObject<Codec<NaturalSpawn>> SPAWN_CODEC = MODIFIERS.register("natural_spawn", () -> Codec.unit(new NaturalSpawn()));

    public LuckyMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Config is loaded before any register or listener is attached, so later callbacks can
        // read CONFIG.
        CONFIG = LuckyConfig.load();
        TYPES.register(bus); ITEMS.register(bus); SOUNDS.register(bus); MODIFIERS.register(bus);
        bus.addListener((EntityAttributeCreationEvent e) -> e.put(MOB.get(), RallaDexEntity.attributes().m_22265_()));
        // REPLACE overrides any placement already registered for this type instead of combining
        // with it.
        bus.addListener((SpawnPlacementRegisterEvent e) -> e.register(MOB.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.REPLACE));
        // The egg is added only to the one tab whose key matches; every other tab is skipped.
        bus.addListener((BuildCreativeModeTabContentsEvent e) -> { if (e.getTabKey() == CreativeModeTabs.f_256731_) e.m_246326_(EGG.get()); });
        // The shutdown hook goes on the game bus rather than the mod bus, and it empties
        // LootRoller's state each time a server stops.
        MinecraftForge.EVENT_BUS.addListener((ServerStoppedEvent e) -> LootRoller.clear());
    }

    public static class NaturalSpawn implements BiomeModifier {
        public Codec<? extends BiomeModifier> codec() { return SPAWN_CODEC.get(); }
        public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
            // Only the ADD phase does anything, and only when natural spawning is enabled, so
            // other phases and disabled configs leave the biome untouched.
            if (phase != Phase.ADD || !CONFIG.naturalSpawning) return;
            // Spawn weight and group size follow the biome's enderman entry when there is one
            Optional<MobSpawnSettings.SpawnerData> enderman = biome.m_203334_().m_47518_().m_151798_(MobCategory.MONSTER).m_146338_().stream().filter(e -> e.f_48404_ == EntityType.f_20566_).findFirst();
            // Example: a matched weight of 10 with a ratio of 0.5 gives round(5.0) = 5, while a
            // ratio of 0.01 rounds to 0 and is raised to 1. With no matched entry, the fallback
            // weight is used.
            int weight = enderman.map(e -> Math.max(1, (int) Math.round(e.m_142631_().m_146281_() * CONFIG.endermanSpawnRatio))).orElse(CONFIG.fallbackSpawnWeight);
            // The group-size bounds are copied from the matched entry's two fields, or 1 and 1
            // when there is no entry.
            builder.getMobSpawnSettings().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(MOB.get(), weight, enderman.map(e -> e.f_48405_).orElse(1), enderman.map(e -> e.f_48406_).orElse(1)));
        }
    }
}
