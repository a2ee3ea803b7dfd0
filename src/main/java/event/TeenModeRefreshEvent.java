package event;

/**
 * Event addressed to the screen whose simple class name is target; a screen that handles it may
 * readdress it to its child and post it again.
 */
public class TeenModeRefreshEvent {
    private String target;

    public TeenModeRefreshEvent(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
