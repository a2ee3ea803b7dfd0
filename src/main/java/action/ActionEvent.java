package action;

/**
 * Event: an action for the order pages (e.g. "check_confirm", "hide_all").
 */
public class ActionEvent {
    private String action;

    public ActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
