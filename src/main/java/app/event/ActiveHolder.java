package app.event;

/**
 * Event: a tab or page became active (true) or inactive (false).
 */
public class ActiveHolder {
    private final boolean active;

    public ActiveHolder(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
