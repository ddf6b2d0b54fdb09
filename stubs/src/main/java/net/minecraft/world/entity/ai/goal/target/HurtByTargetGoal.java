// Stand-in for Minecraft's hurt-by target goal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final Mob mob;

    public HurtByTargetGoal(Mob mob) { this.mob = mob; }

    /**
     * True whenever the attacker lives and isn't the target; Minecraft's goal also checks hurt
     * timestamp and targeting conditions.
     */
    @Override public boolean m_8036_() { return mob.lastHurtBy != null && mob.lastHurtBy.m_6084_() && mob.m_5448_() != mob.lastHurtBy; }
    @Override public void start() { mob.setTarget(mob.lastHurtBy); }
}
