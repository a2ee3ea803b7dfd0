package app.event;

/**
 * Event: a switch was turned on (true) or off (false).
 */
public class EnabledHolder {
    private final boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
