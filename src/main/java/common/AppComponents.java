package common;

import android.content.Context;

import cache.CacheMode;
import cache.CacheStore;

/**
 * App-wide parts a screen asks for by its context; so far the factory of its object caches.
 */
public class AppComponents {

    private static final AppComponents INSTANCE = new AppComponents();

    private final CacheFactory cacheFactory = new CacheFactory();

    private AppComponents() {
    }

    public static AppComponents from(Context context) {
        return INSTANCE;
    }

    public CacheFactory cacheFactory() {
        return cacheFactory;
    }

    public static class CacheFactory {

        public <K, V> CacheStore<K, V> build(CacheMode mode) {
            return new CacheStore<>(mode.getMaxSize());
        }
    }
}
