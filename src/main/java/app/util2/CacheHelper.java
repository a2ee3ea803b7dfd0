package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.theme.xiu.app.GlobalApp;

/**
 * A small string cache kept apart from the app's preferences, so a value written to both survives
 * when either store is cleared.
 */
public class CacheHelper {
    private static final String NAME = "cache_helper";

    private static SharedPreferences store() {
        return GlobalApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or null when nothing is stored under key.
     */
    public static String getString(String key) {
        return store().getString(key, null);
    }

    public static void putString(String key, String value) {
        store().edit().putString(key, value).apply();
    }
}
