// Stand-in for Minecraft's game rules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key f_46135_ = new Key();
    private final Map<Key, Boolean> values = new HashMap<>();

    /**
     * Unset rules read true, not each rule's own default.
     */
    public boolean m_46207_(Key key) { return values.getOrDefault(key, true); }
    public void set(Key key, boolean value) { values.put(key, value); }

    public static class Key {}
}
