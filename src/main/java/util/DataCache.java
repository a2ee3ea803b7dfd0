package util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache for handing lists and responses from one screen to the next (for example
 * "data_video_list" before a player opens). Nothing is written to disk; clear() empties it.
 * A null value removes the key.
 */
public class DataCache {

    private static final DataCache instance = new DataCache();

    private final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

    private DataCache() {
    }

    public static DataCache getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }

    /** The cached value, or null. */
    public Object get(String key) {
        return key == null ? null : map.get(key);
    }

    public Object getData(String key) {
        return get(key);
    }

    public void remove(String key) {
        if (key != null) {
            map.remove(key);
        }
    }

    public void clear() {
        map.clear();
    }
}
