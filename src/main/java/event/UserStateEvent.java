package event;

/**
 * Event: the user's login state changed; state 0 means logged out.
 */
public class UserStateEvent {
    private final int state;

    public UserStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
