// Stand-in of the game: a stack's saved data.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Only longs are kept here; the game's tag holds values of any tag type.
     */
    private final Map<String, Long> longs = new HashMap<>();

    public boolean m_128441_(String key) {
        return longs.containsKey(key);
    }

    public long m_128454_(String key) {
        return longs.getOrDefault(key, 0L);
    }

    public void m_128356_(String key, long value) {
        longs.put(key, value);
    }
}
