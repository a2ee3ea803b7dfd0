package app.order;

/**
 * Remembers which order page was opened last (its simple class name), so the pay flow knows
 * where the user is.
 */
public class OrderPageTracker {

    public static String currentPage;

    private OrderPageTracker() {
    }
}
