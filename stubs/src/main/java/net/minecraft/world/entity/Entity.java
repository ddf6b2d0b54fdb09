// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final EntityType<?> type;
    public boolean removed;
    public int f_19797_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_;
    protected boolean noGravity;
    protected float yaw;
    private final Level level;
    private double x, y, z;
    private Vec3 motion = new Vec3(0, 0, 0);

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        f_19796_ = new RandomSource(level.f_46441_.nextLong());
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7380_(CompoundTag tag);
    protected abstract void m_7378_(CompoundTag tag);

    public void m_8119_() { f_19797_++; }
    public Level m_9236_() { return level; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20188_() { return y + type.height * 0.85; }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_146884_(Vec3 position) { m_6034_(position.f_82479_, position.f_82480_, position.f_82481_); }
    /**
     * Pitch is ignored here; Minecraft's version also sets it.
     */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) { m_6034_(x, y, z); this.yaw = yaw; }
    public float m_146908_() { return yaw; }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public void m_146870_() { removed = true; }
    public boolean m_6084_() { return !removed; }
    /**
     * Always false here; Minecraft also checks removal, the invulnerable flag and creative-mode
     * players.
     */
    public boolean m_6673_(DamageSource source) { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public double m_20280_(Entity other) { Vec3 d = other.m_20182_().m_82546_(m_20182_()); return d.m_165925_() + d.f_82480_ * d.f_82480_; }
    public DamageSource.Sources m_269291_() { return level.m_269111_(); }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // Stores only Pos as a raw double array; Minecraft's save also writes motion, rotation,
        // UUID and more.
        tag.map.put("Pos", new double[] {x, y, z});
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        double[] position = (double[]) tag.map.get("Pos");
        m_6034_(position[0], position[1], position[2]);
        m_7378_(tag);
    }
}
