package event;

/**
 * Event: the order pages should hide (action "hide_all").
 */
public class HideAllEvent {
    private String action;

    public HideAllEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
