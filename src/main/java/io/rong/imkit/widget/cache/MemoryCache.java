package io.rong.imkit.widget.cache;

import android.util.LruCache;

/** In-memory cache holding at most maxSize entries; the least recently used goes first. */
public class MemoryCache<K, V> {

    private final LruCache<K, V> cache;

    public MemoryCache(int maxSize) {
        cache = new LruCache<>(maxSize);
    }

    public V get(K key) {
        return key == null ? null : cache.get(key);
    }

    public void put(K key, V value) {
        if (key != null && value != null) {
            cache.put(key, value);
        }
    }
}
