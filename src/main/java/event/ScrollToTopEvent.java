package event;

/**
 * Event: the home list should scroll back to the top.
 */
public class ScrollToTopEvent {

    @Override
    public String toString() {
        return "ScrollToTopEvent{}";
    }
}
