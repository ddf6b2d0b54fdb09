// Stand-in for Minecraft's spawn placements.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;

public class SpawnPlacements {
    public static final Map<EntityType<?>, Type> PLACEMENTS = new HashMap<>();

    public enum Type { ON_GROUND }

    public interface SpawnPredicate<T extends Entity> {
        /**
         * Gets only type and level; Minecraft's predicate also gets spawn reason, position and
         * random source.
         */
        boolean test(EntityType<T> type, ServerLevel level);
    }
}
