package event;

/**
 * Event: the recommended widgets should be refreshed.
 */
public class RefreshWidgetEvent {

    @Override
    public String toString() {
        return "RefreshWidgetEvent{}";
    }
}
