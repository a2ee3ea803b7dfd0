package event;

/**
 * Command for the audio player: an action such as "player_play" or "player_stop", and the URL it
 * applies to (null when the action needs none).
 */
public class PlayerEvent {
    private final String action;
    private final String url;

    public PlayerEvent(String action, String url) {
        this.action = action;
        this.url = url;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }
}
