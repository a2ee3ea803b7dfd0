package app.event;

/**
 * Event: something (for the tab tab, 0 = any) was enabled or disabled.
 */
public class ProgressState {
    private int tab;
    private final boolean enabled;

    public ProgressState(boolean enabled) {
        this.enabled = enabled;
    }

    public ProgressState(int tab, boolean enabled) {
        this.tab = tab;
        this.enabled = enabled;
    }

    public int getTab() {
        return tab;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
