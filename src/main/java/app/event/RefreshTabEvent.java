package app.event;

/**
 * Event: the list of tab (EnumTabType code; -1 all, -2 ...) should reload.
 */
public class RefreshTabEvent {
    private final int tab;

    public RefreshTabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }

    @Override
    public String toString() {
        return "RefreshTabEvent{tab=" + tab + "}";
    }
}
