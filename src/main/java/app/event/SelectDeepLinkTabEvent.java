package app.event;

/**
 * Event: the deep-link tab should be selected.
 */
public class SelectDeepLinkTabEvent {

    @Override
    public String toString() {
        return "SelectDeepLinkTabEvent{}";
    }
}
