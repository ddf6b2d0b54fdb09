// Stand-in for Minecraft's damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public record DamageSource(Entity m_7639_) {
    public static class Sources {
        public DamageSource m_269075_(Player player) { return new DamageSource(player); }
        public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(mob); }
        public DamageSource m_269264_() { return new DamageSource(null); }
        /**
         * Keeps only the owner, unlike Minecraft, which also records the projectile as the direct
         * entity.
         */
        public DamageSource m_269390_(Entity projectile, Entity owner) { return new DamageSource(owner); }
    }
}
