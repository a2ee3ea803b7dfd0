package event;

/**
 * Event: the home app bar was collapsed (false) or expanded again (true).
 */
public class AppBarStateEvent {
    private final boolean expanded;

    public AppBarStateEvent(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
