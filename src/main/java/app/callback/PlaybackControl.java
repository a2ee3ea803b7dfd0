package app.callback;

/**
 * Pause and resume a player.
 */
public interface PlaybackControl {
    void pause();

    void resume();
}
