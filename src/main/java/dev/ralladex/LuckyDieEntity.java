/*
 * Shows a die roll and then pays out loot. The face and a tick counter live in synchronised data,
 * and the server moves the counter forward on each call of m_8119_ through a fixed timeline. A
 * caller that wants a killer and loot must call prepare before the first server tick. Otherwise
 * that tick fixes a random face with no loot. At LOOT_TICK the pending stacks are spawned once,
 * guarded by paid, and at END_TICK the entity removes itself. The counter, flags, stacks and
 * source ids are saved and restored, so a reload resumes mid-roll without paying twice.
 */
package dev.ralladex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class LuckyDieEntity extends Entity {
    public static final int LOOT_TICK = 95;
    public static final int END_TICK = 150;
    private static final EntityDataAccessor<Integer> RESULT =
            SynchedEntityData.m_135353_(LuckyDieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CLOCK =
            SynchedEntityData.m_135353_(LuckyDieEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set once the loot has been spawned or discarded; it is saved, so a reload after LOOT_TICK
     * never spawns the loot again.
     */
    private boolean paid;
    /**
     * Makes prepare take effect at most once.
     */
    private boolean prepared;
    private List<ItemStack> pending = new ArrayList<>();
    private List<String> sources = new ArrayList<>();

    public LuckyDieEntity(EntityType<?> type, Level world) {
        super(type, world);
        m_20242_(true);
    }

    @Override protected void m_8097_() {
        // The face starts at 1 and the clock at 0 until prepare or loading changes them.
        f_19804_.m_135372_(RESULT, 1);
        f_19804_.m_135372_(CLOCK, 0);
    }

    public int result() { return f_19804_.m_135370_(RESULT); }
    public int clock() { return f_19804_.m_135370_(CLOCK); }

    // Fixes the die face (1..6) once and, if requested, rolls that many loot sources.
    public void prepare(int result, LivingEntity killer, boolean withLoot) {
        // Later calls return without changing the face or adding loot.
        if (prepared) return;
        prepared = true;
        // Faces outside 1..6 are clamped, so 0 becomes 1 and 9 becomes 6.
        f_19804_.m_135381_(RESULT, Mth.m_14045_(result, 1, 6));
        if (withLoot && m_9236_() instanceof ServerLevel server) {
            // result() is read after the set above, so a face of 4 asks LootRoller for four
            // non-empty sources.
            LootRoller.Roll roll = LootRoller.roll(server, m_20182_(), result(), killer);
            pending.addAll(roll.stacks());
            sources.addAll(roll.sources());
        }
    }

    @Override public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        // Fallback when no caller prepared the die: the face is clamped to 1..6 inside prepare,
        // and no loot is rolled.
        if (!prepared) prepare(f_19796_.m_188503_(6) + 1, null, false);
        // The clock is raised before the checks below, so the first server tick sees t = 1 and the
        // result reveal at 87 comes before LOOT_TICK.
        int t = clock() + 1;
        f_19804_.m_135381_(CLOCK, t);
        // Rolling sounds, then the result reveal, then the loot drop, then removal.
        if (t == 21 || t == 37 || t == 53) {
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), LuckyMod.ROLL.get(), SoundSource.HOSTILE, 0.45F, 0.75F);
        }
        if (t == 87) {
            m_9236_().m_6263_(null, m_20185_(), m_20186_() + 3, m_20189_(), LuckyMod.RESULT.get(), SoundSource.HOSTILE, 0.4F, 1.0F);
            ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123767_, m_20185_(), m_20186_() + 3.8, m_20189_(), 30, 0.5, 0.4, 0.5, 0.06);
        }
        // Uses >= rather than ==, so a die loaded with a clock already past LOOT_TICK still pays
        // exactly once; paid is set before anything is spawned.
        if (t >= LOOT_TICK && !paid) {
            paid = true;
            // When this game-rule check fails, the stacks are not spawned and the clear below
            // discards them.
            if (m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                for (ItemStack stack : pending) {
                    ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1, m_20189_(), stack);
                    item.m_32060_();
                    // Each item gets a fixed upward 0.3 and a horizontal push of (r - 0.5) * 0.3
                    // per axis, which lies within ±0.15 for r in [0, 1).
                    item.m_20334_((f_19796_.m_188500_() - 0.5) * 0.3, 0.3, (f_19796_.m_188500_() - 0.5) * 0.3);
                    m_9236_().m_7967_(item);
                }
            }
            pending.clear();
        }
        // Checked on every tick from END_TICK on, so a loaded clock already beyond it removes the
        // die at once.
        if (t >= END_TICK) m_146870_();
    }

    @Override public boolean m_6673_(DamageSource s) {
        return true;
    }

    @Override protected void m_7380_(CompoundTag n) {
        n.m_128405_("Result", result());
        n.m_128405_("Clock", clock());
        n.m_128379_("Paid", paid);
        n.m_128379_("Prepared", prepared);
        ListTag list = new ListTag();
        // Pending stacks are written even after payout, but by then pending has been cleared, so
        // the list is empty.
        for (ItemStack s : pending) list.add(s.m_41739_(new CompoundTag()));
        n.m_128365_("PendingLoot", list);
        ListTag ids = new ListTag();
        for (String s : sources) ids.add(StringTag.m_129297_(s));
        n.m_128365_("LootSources", ids);
    }

    @Override protected void m_7378_(CompoundTag n) {
        f_19804_.m_135381_(RESULT, Mth.m_14045_(n.m_128451_("Result"), 1, 6));
        // A negative stored clock is raised to 0.
        f_19804_.m_135381_(CLOCK, Math.max(0, n.m_128451_("Clock")));
        paid = n.m_128471_("Paid");
        prepared = n.m_128471_("Prepared");
        pending.clear();
        // Stacks are restored only while unpaid, so loading a save taken after payout cannot copy
        // loot.
        if (!paid) {
            for (Tag entry : n.m_128437_("PendingLoot", 10)) pending.add(ItemStack.m_41712_((CompoundTag) entry));
        }
        sources.clear();
        for (Tag entry : n.m_128437_("LootSources", 8)) sources.add(entry.m_7916_());
    }
}
