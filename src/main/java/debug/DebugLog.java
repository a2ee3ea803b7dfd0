package debug;

import util.Logger;

/**
 * Development trace of the screens' steps (" -> showAdTip", " -> checkPermissionAndSet", ...).
 * One-argument calls log under the tag "DebugLog"; the two-argument forms take the tag first,
 * except e/logError, which take the message and the error text.
 */
public final class DebugLog {

    public static final String TAG = "DebugLog";

    private DebugLog() {
    }

    // ---- default tag ----

    public static void log(Object msg) {
        Logger.debug(TAG, msg);
    }

    public static void d(Object msg) {
        log(msg);
    }

    public static void debug(Object msg) {
        log(msg);
    }

    public static void print(Object msg) {
        log(msg);
    }

    public static void write(Object msg) {
        log(msg);
    }

    public static void record(Object msg) {
        log(msg);
    }

    public static void append(Object msg) {
        log(msg);
    }

    public static void info(Object msg) {
        Logger.info(TAG, msg);
    }

    public static void error(Object msg) {
        Logger.error(TAG, msg);
    }

    public static void recordError(Object msg) {
        error(msg);
    }

    /** An error step: the message and the error's text, logged as one line. */
    public static void e(Object msg, Object error) {
        Logger.error(TAG, msg + " : " + error);
    }

    public static void logError(Object msg, Object error) {
        e(msg, error);
    }

    // ---- own tag ----

    public static void log(String tag, Object msg) {
        Logger.debug(tag, msg);
    }

    public static void debug(String tag, Object msg) {
        log(tag, msg);
    }

    public static void print(String tag, Object msg) {
        log(tag, msg);
    }

    public static void write(String tag, Object msg) {
        log(tag, msg);
    }

    public static void info(String tag, Object msg) {
        Logger.info(tag, msg);
    }

    public static void logInfo(String tag, Object msg) {
        info(tag, msg);
    }

    public static void logTag(String tag, Object msg) {
        log(tag, msg);
    }

    public static void logTagged(String tag, Object msg) {
        log(tag, msg);
    }

    public static void logWithTag(String tag, Object msg) {
        log(tag, msg);
    }

    public static void printTagged(String tag, Object msg) {
        log(tag, msg);
    }

    public static void printWithTag(String tag, Object msg) {
        log(tag, msg);
    }

    public static void recordWithTag(String tag, Object msg) {
        log(tag, msg);
    }

    public static void writeTagged(String tag, Object msg) {
        log(tag, msg);
    }

    public static void writeWithTag(String tag, Object msg) {
        log(tag, msg);
    }
}
