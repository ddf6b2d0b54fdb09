// Stand-in for Minecraft's nearest-target goal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> type;
    private LivingEntity found;

    /**
     * mustSee is ignored, and the search runs every tick rather than at Minecraft's random
     * interval.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this.mob = mob; this.type = type; }

    @Override public boolean m_8036_() {
        if (mob.m_5448_() != null && mob.m_5448_().m_6084_()) return false;
        double range = mob.attribute(Attributes.f_22277_);
        found = mob.m_9236_().entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_6084_() && mob.m_20280_(e) <= range * range).min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return found != null;
    }

    @Override public void start() { mob.setTarget(found); }
}
