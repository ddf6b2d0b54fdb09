// Stand-in for Minecraft's loot parameters.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;

public record LootParams(ServerLevel level, Map<String, Object> values) {
    public static class Builder {
        private final ServerLevel level;
        private final Map<String, Object> values = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public Builder m_287286_(String param, Object value) { values.put(param, value); return this; }
        public Builder m_287239_(float luck) { return this; }
        /**
         * The parameter set is ignored; the game's builder checks required parameters against it.
         */
        public LootParams m_287235_(String paramSet) { return new LootParams(level, values); }
    }
}
