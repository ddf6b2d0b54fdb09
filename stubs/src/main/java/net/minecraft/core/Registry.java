// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    /**
     * A repeated id overwrites here; the game's registry rejects duplicates.
     */
    public <V extends T> V register(ResourceLocation id, V value) { values.put(id, value); ids.put(value, id); return value; }
    public T get(ResourceLocation id) { return values.get(id); }
    public ResourceLocation m_7981_(T value) { return ids.get(value); }
    @Override public Iterator<T> iterator() { return values.values().iterator(); }
}
