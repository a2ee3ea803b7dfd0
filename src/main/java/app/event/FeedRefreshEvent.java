package app.event;

/**
 * Event: the home feed should reload (for example after the account changed).
 */
public class FeedRefreshEvent {

    @Override
    public String toString() {
        return "FeedRefreshEvent{}";
    }
}
