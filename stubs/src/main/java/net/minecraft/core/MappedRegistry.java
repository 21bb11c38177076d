// Stand-in for Minecraft's MappedRegistry: a two-way map in registration order.
package net.minecraft.core;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final BiMap<ResourceLocation, T> entries = HashBiMap.create();
    private final Set<ResourceLocation> order = new LinkedHashSet<>();

    /**
     * Unlike Minecraft's registry, this one never refuses writes after freezing.
     */
    public T register(ResourceLocation id, T value) {
        if (entries.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        entries.put(id, value);
        order.add(id);
        return value;
    }

    @Override
    public ResourceLocation m_7981_(T value) {
        return entries.inverse().get(value);
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        return entries.get(id);
    }

    @Override
    public Set<ResourceLocation> m_6566_() {
        return order;
    }
}
