package app.event;

/**
 * Event: the deep-link tab should be selected.
 */
public class EmptyMarkerY {

    @Override
    public String toString() {
        return "EmptyMarkerY{}";
    }
}
