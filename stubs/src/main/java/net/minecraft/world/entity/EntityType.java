// Stand-in for Minecraft's entity type.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Monster> f_20566_ = vanilla("enderman", Monster::new, MobCategory.MONSTER, 0.6F, 2.9F),
            ZOMBIE = vanilla("zombie", Monster::new, MobCategory.MONSTER, 0.6F, 1.95F),
            SKELETON = vanilla("skeleton", Monster::new, MobCategory.MONSTER, 0.6F, 1.99F),
            SPIDER = vanilla("spider", Monster::new, MobCategory.MONSTER, 1.4F, 0.9F),
            CREEPER = vanilla("creeper", Monster::new, MobCategory.MONSTER, 0.6F, 1.7F);
    public static final EntityType<Mob> COW = vanilla("cow", Mob::new, MobCategory.CREATURE, 0.9F, 1.4F),
            BAT = vanilla("bat", Mob::new, MobCategory.AMBIENT, 0.5F, 0.9F);
    public static final EntityType<Player> PLAYER = vanilla("player", Player::new, MobCategory.MISC, 0.6F, 1.8F);
    public static final List<EntityType<?>> VANILLA = List.of(f_20566_, ZOMBIE, SKELETON, SPIDER, CREEPER, COW, BAT, PLAYER);

    public final String id;
    public final float width, height;
    public AttributeSupplier attributes;
    private final EntityFactory<T> factory;

    private EntityType(String id, EntityFactory<T> factory, float width, float height) {
        this.id = id;
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends LivingEntity> EntityType<T> vanilla(String name, EntityFactory<T> factory, MobCategory category, float width, float height) {
        EntityType<T> type = Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_("minecraft:" + name);
        // Every vanilla type, even cow, bat and player, gets Monster's attributes here; Minecraft
        // registers attributes per type.
        type.attributes = Monster.m_33035_().m_22265_();
        return type;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is ignored.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * These options are accepted and ignored.
         */
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public Builder<T> m_20719_() { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(id, factory, width, height); }
    }
}
