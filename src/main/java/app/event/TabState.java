package app.event;

/**
 * Event: a tab position was selected. enabled is set by the receiver's caller context.
 */
public class TabState {
    private final int tab;
    private boolean enabled;

    public TabState(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
