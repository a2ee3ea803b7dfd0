package util;

import android.util.Log;

/**
 * The app's log helper: every call goes to android.util.Log under the given tag, at the level
 * its name says (debug/d/log/print/logDebug = DEBUG, info/i = INFO, w/warn = WARN,
 * e/error/logError = ERROR). Set enabled to false to silence all of it.
 */
public final class Logger {

    public static volatile boolean enabled = true;

    private Logger() {
    }

    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    public static void debug(String tag, Object msg) {
        if (enabled) Log.d(tag, text(msg));
    }

    public static void d(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void log(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void print(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void logDebug(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void info(String tag, Object msg) {
        if (enabled) Log.i(tag, text(msg));
    }

    public static void i(String tag, Object msg) {
        info(tag, msg);
    }

    public static void w(String tag, Object msg) {
        if (enabled) Log.w(tag, text(msg));
    }

    public static void warn(String tag, Object msg) {
        w(tag, msg);
    }

    public static void error(String tag, Object msg) {
        if (enabled) Log.e(tag, text(msg));
    }

    public static void error(String tag, Object msg, Throwable t) {
        if (enabled) Log.e(tag, text(msg), t);
    }

    public static void e(String tag, Object msg) {
        error(tag, msg);
    }

    public static void e(String tag, Object msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void logError(String tag, Object msg) {
        error(tag, msg);
    }

    public static void logError(String tag, Object msg, Throwable t) {
        error(tag, msg, t);
    }
}
