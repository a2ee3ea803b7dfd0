package app.event;

/**
 * Event carrying a duration or state number.
 */
public class DurationHolder {
    private final int duration;

    public DurationHolder(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
