package com.belvovio.merger.internal.c.a.pd.internal.cache;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.validation.ArgumentCheck;

/**
 * Key-value storage.
 *
 * Stores patterns using id as a key.
 */
public class ItemCache {
    private ItemMap cache = new ItemMap();

    /**
     * Caches item and returns cache key.
     * @param data - item for caching
     * @return returns cache key for item.
     */
    public int put(Pattern data) {
        // Rejects a null pattern before getId is called on it.
        ArgumentCheck.notNull(data, "pattern");
        // The pattern's own id is the key, so callers cannot choose it. Two patterns with the same
        // id share one key.
        cache.setItem(data.getId(), data);
        return data.getId();
    }

    /**
     * Checks if cache contains item with given key.
     * @param key - item key
     * @return true if cache contains item with given key.
     */
    public boolean contains(int key) {
        return cache.containsKey(key);
    }

    /**
     * Returns the values of the cached pattern with the given id.
     */
    public float[] getValues(int patternId) {
        // This cast holds because the map is private and only put, which accepts nothing but
        // Pattern, ever stores items.
        return ((Pattern)cache.getItem(patternId)).getValues();
    }
}
