package app.event;

/**
 * Event: loading started (true) or ended (false).
 */
public class LoadingHolder {
    private final boolean loading;

    public LoadingHolder(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
