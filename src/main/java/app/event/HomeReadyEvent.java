package app.event;

/**
 * Event: the home screen is up.
 */
public class HomeReadyEvent {

    @Override
    public String toString() {
        return "HomeReadyEvent{}";
    }
}
