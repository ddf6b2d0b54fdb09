// Stand-in for Minecraft's compound NBT tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    public final Map<String, Object> map = new LinkedHashMap<>();

    public void m_128405_(String key, int value) { map.put(key, value); }
    public void m_128379_(String key, boolean value) { map.put(key, value); }
    public void m_128365_(String key, Tag value) { map.put(key, value); }
    /**
     * Only an Integer counts here; the game reads any numeric tag as an int.
     */
    public int m_128451_(String key) { return map.get(key) instanceof Integer value ? value : 0; }
    public boolean m_128471_(String key) { return map.get(key) instanceof Boolean value && value; }
    public ListTag m_128437_(String key, int id) {
        return map.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).id() == id) ? list : new ListTag();
    }
    @Override public String m_7916_() { return map.toString(); }
    @Override public int id() { return 10; }
}
