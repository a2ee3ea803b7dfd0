package event;

/**
 * Event: the screen named by from should perform the refresh action.
 */
public class RefreshEvent {
    private final String from;
    private final String action;

    public RefreshEvent(String from, String action) {
        this.from = from;
        this.action = action;
    }

    public String getFrom() {
        return from;
    }

    public String getAction() {
        return action;
    }
}
