package app.event;

/**
 * Event without data; its type alone is the message.
 */
public class ScrolledToTopEvent {
    @Override
    public String toString() {
        return "ScrolledToTopEvent";
    }
}
