// Stand-in for Minecraft's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean m_128471_(String key) {
        return Boolean.TRUE.equals(tags.get(key));
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, value);
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }
}
