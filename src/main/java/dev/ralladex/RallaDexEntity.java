/*
 * A hostile mob whose stats come from LuckyMod.CONFIG. Its Combat goal alternates between a close
 * melee hit and a ranged bolt, each with its own cooldown and a wind-up. animate publishes the
 * attack kind and start time as synced data, which attackKind and attackSeconds read back. On
 * death the server spawns one LuckyDieEntity turned toward the killer and prepared with a random
 * face and loot. m_7625_ is overridden with an empty body. dieCreated is saved with the entity and
 * keeps a second die from being created.
 */
package dev.ralladex;

import java.util.EnumSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RallaDexEntity extends Monster {
    private static final EntityDataAccessor<Integer> ATTACK_KIND =
            SynchedEntityData.m_135353_(RallaDexEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Long> ATTACK_TIME =
            SynchedEntityData.m_135353_(RallaDexEntity.class, EntityDataSerializers.f_244073_);
    private boolean dieCreated;

    public RallaDexEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.f_21364_ = 15;
    }

    public static AttributeSupplier.Builder attributes() {
        // Health, speed and attack damage are read from LuckyMod.CONFIG at the moment attributes()
        // is called.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, LuckyMod.CONFIG.health)
                .m_22268_(Attributes.f_22279_, LuckyMod.CONFIG.speed)
                .m_22268_(Attributes.f_22281_, LuckyMod.CONFIG.attackDamage)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 0.6);
    }

    @Override protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(ATTACK_KIND, 0);
        f_19804_.m_135372_(ATTACK_TIME, 0L);
    }

    public int attackKind() { return f_19804_.m_135370_(ATTACK_KIND); }
    public float attackSeconds(float partial) {
        // Elapsed seconds since the last animate call, computed as (m_46467_ minus the stored
        // start plus partial) / 20: 30 units after the start with partial 0.5 gives 1.525. Before
        // any attack the start is 0.
        return (m_9236_().m_46467_() - f_19804_.m_135370_(ATTACK_TIME) + partial) / 20.0F;
    }

    // Synchronises the attack animation kind and its start time to clients.
    private void animate(int kind) {
        f_19804_.m_135381_(ATTACK_KIND, kind);
        // The start is the same m_46467_ value that attackSeconds later subtracts.
        f_19804_.m_135381_(ATTACK_TIME, m_9236_().m_46467_());
    }

    @Override protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        // Combat is registered at 2, ahead of the stroll and look goals registered at 6 to 8.
        f_21345_.m_25352_(2, new Combat());
        f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 10.0F));
        f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override protected SoundEvent m_7515_() { return LuckyMod.IDLE.get(); }
    @Override public int m_8100_() { return 320; }
    @Override protected float m_6121_() { return 0.4F; }
    @Override protected SoundEvent m_7975_(DamageSource source) { return LuckyMod.HURT.get(); }
    @Override protected SoundEvent m_5592_() { return LuckyMod.DEATH.get(); }

    // On death, spawns a lucky die facing the killer instead of dropping regular loot.
    @Override public void m_6667_(DamageSource source) {
        // dieCreated is set before spawning and is saved, so a second call on the server produces
        // no second die.
        if (!m_9236_().f_46443_ && !dieCreated) {
            dieCreated = true;
            // If this game-rule check fails no die appears, and since m_7625_ is empty the mob
            // leaves nothing from that path either.
            if (m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                LuckyDieEntity die = new LuckyDieEntity(LuckyMod.DIE.get(), m_9236_());
                LivingEntity killer = source.m_7639_() instanceof LivingEntity living ? living : null;
                // Yaw is atan2(-dx, dz) in degrees for the killer relative to the mob: dx 0 and dz
                // 5 give 0, and dx -5 and dz 0 give 90.
                float yaw = killer == null ? m_146908_()
                        : (float) Math.toDegrees(Math.atan2(-(killer.m_20185_() - m_20185_()), killer.m_20189_() - m_20189_()));
                die.m_7678_(m_20185_(), m_20186_() + 0.15, m_20189_(), yaw, 0.0F);
                // prepare runs before the die is added to the world, so its first tick finds
                // prepared set and keeps this face and this loot.
                die.prepare(f_19796_.m_188503_(6) + 1, killer, true);
                m_9236_().m_7967_(die);
            }
        }
        super.m_6667_(source);
    }

    /**
     * The empty body means the superclass version of m_7625_ never runs for this mob.
     */
    @Override protected void m_7625_(DamageSource source, boolean player) {
    }

    @Override public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128379_("LuckyDieCreated", dieCreated);
    }

    @Override public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        dieCreated = nbt.m_128471_("LuckyDieCreated");
    }

    private class Combat extends Goal {
        /**
         * Cooldowns that count down once per m_8037_ call, with zero meaning ready; they pause
         * while the goal is not running.
         */
        int melee;
        int ranged;
        /**
         * Wind-up calls left before the pending attack resolves; casting marks whether that attack
         * is the ranged one.
         */
        int warmup;
        boolean casting;

        Combat() { m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }

        @Override public boolean m_8036_() {
            return m_5448_() != null && m_5448_().m_6084_();
        }

        @Override public boolean m_8045_() {
            return m_8036_();
        }

        @Override public boolean m_183429_() {
            return true;
        }

        /**
         * Clears any pending wind-up, so an attack interrupted here never lands, though its
         * cooldown stays spent.
         */
        @Override public void m_8041_() {
            m_21573_().m_26573_();
            warmup = 0;
        }

        @Override public void m_8037_() {
            LivingEntity target = m_5448_();
            if (target == null) return;
            m_21563_().m_24960_(target, 30, 30);
            // Every distance check below compares d against fixed thresholds: at d 10 the target
            // is past melee reach but short of the 16 where ranged begins, so the mob only chases.
            double d = m_20280_(target);
            boolean visible = m_21574_().m_148306_(target);
            if (melee > 0) melee--;
            if (ranged > 0) ranged--;

            // Attacks land only after a short wind-up during which the mob stands still.
            if (warmup > 0) {
                m_21573_().m_26573_();
                // The attack resolves on the call where warmup reaches zero. Melee needs d < 9,
                // which is looser than the 6.25 that started it. Both attacks need the target
                // still visible, or the wind-up is spent for nothing.
                if (--warmup == 0) {
                    if (casting) { if (visible) shoot(target); }
                    else if (d < 9 && visible) m_7327_(target);
                }
                return;
            }
            // At d exactly 6.25 the mob neither chases nor starts a melee, since both tests are
            // strict.
            if (d > 6.25) m_21573_().m_5624_(target, 1.15);
            else m_21573_().m_26573_();

            // Melee is checked first; setting the cooldown to 28 here means the next swing can
            // start no sooner than 28 calls later, because melee counts down even during the
            // wind-up.
            if (d < 6.25 && visible && melee == 0) {
                melee = LuckyMod.CONFIG.meleeCooldown;
                warmup = 9; casting = false;
                animate(1);
                m_5496_(LuckyMod.ATTACK.get(), 0.3F, 1.0F);
            } else if (d > 16 && d < 400 && visible && ranged == 0) {
                ranged = LuckyMod.CONFIG.rangedCooldown;
                warmup = 16; casting = true;
                animate(2);
                m_5496_(LuckyMod.CAST.get(), 0.35F, 1.0F);
            }
        }

        private void shoot(LivingEntity target) {
            LuckyBoltEntity bolt = new LuckyBoltEntity(LuckyMod.BOLT.get(), m_9236_());
            bolt.m_5602_(RallaDexEntity.this);
            bolt.m_6034_(m_20185_(), m_20188_() - 0.2, m_20189_());
            // The aim vector is measured from the bolt after m_6034_, so the 0.2 downward offset
            // is already included.
            Vec3 delta = target.m_146892_().m_82546_(bolt.m_20182_());
            bolt.m_6686_(delta.f_82479_, delta.f_82480_, delta.f_82481_, 1.3F, 2.0F);
            m_9236_().m_7967_(bolt);
        }
    }
}
