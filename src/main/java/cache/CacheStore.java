package cache;

import android.util.LruCache;

/**
 * A small in-memory store a screen keeps its objects in; the least recently used entry goes first
 * once maxSize entries are held.
 */
public class CacheStore<K, V> extends LruCache<K, V> {

    public CacheStore(int maxSize) {
        super(maxSize);
    }
}
