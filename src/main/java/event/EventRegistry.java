package event;

import bus.EventBus2;

/**
 * Puts an object on the app's event bus once; a second register of the same object is ignored.
 */
public class EventRegistry {

    private static final EventRegistry INSTANCE = new EventRegistry();

    public static EventRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        try {
            EventBus2.getDefault().register(subscriber);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
