package app.event;

/**
 * Event carrying the related id of a history item that was removed or changed.
 */
public class PositionHolder {
    private final int position;

    public PositionHolder(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
