package app.event;

/**
 * Event: a view became visible (true) or hidden (false).
 */
public class VisibleHolder {
    private final boolean visible;

    public VisibleHolder(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
