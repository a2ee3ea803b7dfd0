package manager;

/**
 * Log tag shared by the feed ad loaders.
 */
public final class FeedAdManager {
    public static final String TAG = "AdFeed";

    private FeedAdManager() {
    }
}
