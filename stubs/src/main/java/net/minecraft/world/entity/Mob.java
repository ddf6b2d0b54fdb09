// Stand-in for Minecraft's mob.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    protected final Goal.Selector f_21345_ = new Goal.Selector(), f_21346_ = new Goal.Selector();
    protected int f_21364_;
    /**
     * One Controls object stands in for the navigation, look control and sensing that Minecraft
     * keeps separate.
     */
    private final Controls controls = new Controls();
    private LivingEntity target;
    private Entity walkTo;
    private double walkSpeed;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() {}
    protected SoundEvent m_7515_() { return null; }
    public int m_8100_() { return 80; }

    public LivingEntity m_5448_() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public Controls m_21573_() { return controls; }
    public Controls m_21563_() { return controls; }
    public Controls m_21574_() { return controls; }

    public boolean m_7327_(Entity entity) { return entity.m_6469_(m_269291_().m_269333_(this), (float) attribute(Attributes.f_22281_)); }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.HOSTILE, volume, pitch); }

    @Override public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || !m_6084_()) return;
        f_21346_.tick();
        f_21345_.tick();
        m_20334_(0, 0, 0);
        // Walks straight at the entity, with no pathfinding, collision or gravity.
        if (walkTo != null) {
            double dx = walkTo.m_20185_() - m_20185_(), dz = walkTo.m_20189_() - m_20189_(), distance = Math.sqrt(dx * dx + dz * dz);
            double step = Math.min(distance, attribute(Attributes.f_22279_) * walkSpeed);
            if (distance > 0) m_20334_(dx / distance * step, 0, dz / distance * step);
            m_6034_(m_20185_() + m_20184_().f_82479_, m_20186_(), m_20189_() + m_20184_().f_82481_);
        }
        // Plays on every m_8100_-th tick; Minecraft rolls a random chance that grows with time
        // since the last sound.
        if (m_7515_() != null && f_19797_ % m_8100_() == 0) m_5496_(m_7515_(), m_6121_(), 1.0F);
    }

    public class Controls {
        public void m_5624_(Entity entity, double speed) { walkTo = entity; walkSpeed = speed; }
        public void m_26573_() { walkTo = null; }
        public void m_24960_(Entity entity, float yawMax, float pitchMax) {
            yaw = f_20883_ = (float) Math.toDegrees(Math.atan2(-(entity.m_20185_() - m_20185_()), entity.m_20189_() - m_20189_()));
        }
        public boolean m_148306_(Entity entity) { return entity.m_9236_() == m_9236_(); }
    }
}
