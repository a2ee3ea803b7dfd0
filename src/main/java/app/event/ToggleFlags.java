package app.event;

/**
 * Event with two switches: enabled, and a second flag for the receiver.
 */
public class ToggleFlags {
    private final boolean enabled;
    private final boolean flag;

    public ToggleFlags(boolean enabled, boolean flag) {
        this.enabled = enabled;
        this.flag = flag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFlag() {
        return flag;
    }
}
