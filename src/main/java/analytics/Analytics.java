package analytics;

import report.EventReport;

/**
 * Click/visit counters for the UMeng statistics ("action_..." event ids with a readable label).
 * All names send the same kind of event through EventReport, which drops it until UMeng is
 * initialised.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void onEvent(String eventId, String label) {
        EventReport.onEvent(eventId, label);
    }

    public static void logEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void trackEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void track(String eventId, String label) {
        onEvent(eventId, label);
    }
}
