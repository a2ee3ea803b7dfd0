package event;

import android.text.TextUtils;

/**
 * Event: an action for one screen (named by its simple class name), with an optional payload.
 * An event made without a target is meant for whoever listens to its action.
 */
public class MessageEvent<T> {
    private String target;
    private final String action;
    private T data;

    public MessageEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    /**
     * Whether the event is addressed to the named screen; an event without a target is addressed
     * to every screen.
     */
    public boolean isTarget(String name) {
        return target == null || TextUtils.equals(target, name);
    }
}
