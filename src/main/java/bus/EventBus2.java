package bus;

import org.simple.eventbus.EventBus;

/**
 * Entry points to the app's event bus: all of them return the one default
 * org.simple.eventbus.EventBus, so events posted here reach the @Subscriber methods of every
 * registered object.
 */
public final class EventBus2 {

    private EventBus2() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus get() {
        return EventBus.getDefault();
    }
}
