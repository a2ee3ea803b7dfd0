package prefs;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import app.util2.SpHelper;

/**
 * Static access to the app's preferences store (the same file SpHelper keeps), usable before
 * SpHelper.init has run. Lists are kept as JSON arrays.
 */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    private static SpHelper sp() {
        return SpHelper.getInstance();
    }

    public static void putBoolean(String key, boolean value) {
        sp().putBoolean(key, value);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static boolean getBooleanOrDefault(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().putString(key, value);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /** The int stored under the key (such as an id saved with putInt), 0 when there is none. */
    public static int get(String key) {
        return sp().getInt(key, 0);
    }

    public static void put(String key, Object value) {
        sp().put(key, value);
    }

    public static void putInt(String key, int value) {
        sp().putInt(key, value);
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().putLong(key, value);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putFloat(String key, float value) {
        sp().putFloat(key, value);
    }

    public static void putStringList(String key, List<String> list) {
        putList(key, list);
    }

    public static void putList(String key, List<?> list) {
        if (list == null) {
            sp().remove(key);
        } else {
            sp().putString(key, JSON.toJSONString(list));
        }
    }

    /** The stored list, or an empty list when nothing (or unreadable text) is stored. */
    public static ArrayList<String> getStringList(String key) {
        ArrayList<String> result = new ArrayList<>();
        String json = sp().getString(key, null);
        if (json == null || json.length() == 0) {
            return result;
        }
        try {
            List<String> list = JSON.parseArray(json, String.class);
            if (list != null) {
                result.addAll(list);
            }
        } catch (Throwable ignored) {
        }
        return result;
    }
}
