package app.event;

/**
 * Event: whether the page in front is playing a video (the status bar follows it).
 */
public class PlayingHolder {
    private final boolean playing;

    public PlayingHolder(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }
}
