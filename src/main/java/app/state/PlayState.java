package app.state;

/**
 * Play state of the video player screen (held, not yet read).
 */
public class PlayState {
}
