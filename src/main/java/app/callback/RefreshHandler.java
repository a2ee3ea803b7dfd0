package app.callback;

/**
 * Asks the implementer to reload its data.
 */
public interface RefreshHandler {
    void refreshData();
}
