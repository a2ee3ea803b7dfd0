package tools;

import android.os.SystemClock;

/**
 * Guards against double taps: a check passes when at least the interval (default 500 ms) has
 * gone by since the last check that passed. All callers share one clock, so a tap accepted on
 * one screen also holds back a tap elsewhere for that interval.
 */
public final class ClickThrottle {

    public static final long DEFAULT_INTERVAL = 500L;

    private static long lastAccepted = Long.MIN_VALUE / 2;

    private ClickThrottle() {
    }

    public static synchronized boolean canClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAccepted >= intervalMillis) {
            lastAccepted = now;
            return true;
        }
        return false;
    }

    public static boolean canClick() {
        return canClick(DEFAULT_INTERVAL);
    }

    public static boolean isAllowed() {
        return canClick(DEFAULT_INTERVAL);
    }

    public static boolean isAllowed(long intervalMillis) {
        return canClick(intervalMillis);
    }

    public static boolean isClickAllowed() {
        return canClick(DEFAULT_INTERVAL);
    }

    public static boolean isClickAllowed(long intervalMillis) {
        return canClick(intervalMillis);
    }

    public static boolean isValidClick() {
        return canClick(DEFAULT_INTERVAL);
    }

    public static boolean canProceed(long intervalMillis) {
        return canClick(intervalMillis);
    }

    public static boolean isIntervalPassed(long intervalMillis) {
        return canClick(intervalMillis);
    }
}
