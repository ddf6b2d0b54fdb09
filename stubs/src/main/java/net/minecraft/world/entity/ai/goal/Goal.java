// Stand-in for Minecraft's AI goal and goal selector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

public abstract class Goal {
    private int priority;
    private boolean running;

    public void m_7021_(EnumSet<Flag> flags) {}
    public boolean m_8036_() { return false; }
    public boolean m_8045_() { return m_8036_(); }
    public boolean m_183429_() { return false; }
    public void start() {}
    public void m_8041_() {}
    public void m_8037_() {}

    public enum Flag { MOVE, LOOK }

    public static class Selector {
        private final List<Goal> goals = new ArrayList<>();

        public void m_25352_(int priority, Goal goal) {
            goal.priority = priority;
            goals.add(goal);
            goals.sort(Comparator.comparingInt(g -> g.priority));
        }

        /**
         * Runs every goal that can start and ignores clashes over flags, which Minecraft's
         * selector resolves by priority.
         */
        public void tick() {
            for (Goal goal : goals) {
                if (goal.running && !goal.m_8045_()) { goal.running = false; goal.m_8041_(); }
                if (!goal.running && goal.m_8036_()) { goal.running = true; goal.start(); }
            }
            for (Goal goal : goals) if (goal.running) goal.m_8037_();
        }
    }
}
