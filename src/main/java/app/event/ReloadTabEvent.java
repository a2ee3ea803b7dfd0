package app.event;

/**
 * Event: a tab was selected; the shown lists may reload.
 */
public class ReloadTabEvent {

    @Override
    public String toString() {
        return "ReloadTabEvent{}";
    }
}
