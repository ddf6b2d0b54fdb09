/*
 * A throwable item projectile that, on hitting an entity, applies the configured projectileDamage
 * through m_6469_, and on any hit calls m_7605_ with byte 3 and then m_146870_. Both hit handlers
 * call the superclass first and act only when the level's f_46443_ flag is false; m_8119_ also
 * adds one particle per tick, but only when that flag is true.
 */
package dev.ralladex;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class LuckyBoltEntity extends ThrowableItemProjectile {

    public LuckyBoltEntity(EntityType<? extends ThrowableItemProjectile> type, Level world) {
        super(type, world);
        // Called in the constructor, so every instance gets m_20242_(true).
        this.m_20242_(true);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42616_;
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        if (!this.m_9236_().f_46443_) {
            // The amount is read from the shared config on each hit.
            hit.m_82443_().m_6469_(
                this.m_269291_().m_269390_(this, this.m_19749_()),
                LuckyMod.CONFIG.projectileDamage);
        }
    }

    @Override
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Despawn after 80 ticks in flight
        if (this.f_19797_ > 80)
            this.m_146870_();
        // The code continues after m_146870_, so a particle can still be added on the tick that
        // call is made.
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(
                ParticleTypes.f_123748_,
                this.m_20185_(),
                this.m_20186_(),
                this.m_20189_(),
                0.0, 0.0, 0.0);
        }
    }
}
