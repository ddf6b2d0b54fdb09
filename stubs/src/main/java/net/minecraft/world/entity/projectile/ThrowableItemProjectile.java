// Stand-in for Minecraft's thrown item.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
    private Entity owner;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

    protected abstract Item m_7881_();

    public void m_5602_(Entity owner) { this.owner = owner; }
    public Entity m_19749_() { return owner; }

    /**
     * Ignores inaccuracy; Minecraft adds random spread and sets the projectile's rotation.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        m_20334_(x / length * velocity, y / length * velocity, z / length * velocity);
    }

    protected void m_6532_(HitResult hit) { if (hit instanceof EntityHitResult entityHit) m_5790_(entityHit); }
    protected void m_5790_(EntityHitResult hit) {}

    @Override public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
        // Only living entities are checked; blocks are never hit.
        for (Entity entity : List.copyOf(m_9236_().entities)) {
            if (entity instanceof LivingEntity && entity != owner && entity.m_6084_() && crosses(entity, motion)) {
                m_6532_(new EntityHitResult(entity));
                break;
            }
        }
        if (removed) return;
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        // Gravity matches Minecraft's 0.03 per tick, but there is no air drag or water slowdown.
        if (!noGravity) m_20334_(motion.f_82479_, motion.f_82480_ - 0.03, motion.f_82481_);
    }

    private boolean crosses(Entity entity, Vec3 motion) {
        for (double step = 0; step <= 1; step += 0.125) {
            double x = m_20185_() + motion.f_82479_ * step - entity.m_20185_(), y = m_20186_() + motion.f_82480_ * step - entity.m_20186_(), z = m_20189_() + motion.f_82481_ * step - entity.m_20189_();
            if (Math.abs(x) <= entity.type.width / 2 && Math.abs(z) <= entity.type.width / 2 && y >= 0 && y <= entity.type.height) return true;
        }
        return false;
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override protected void m_7378_(CompoundTag tag) {}
}
