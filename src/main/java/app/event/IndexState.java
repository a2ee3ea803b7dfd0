package app.event;

/**
 * Event: a position (tab index) was chosen.
 */
public class IndexState {
    private final int index;

    public IndexState(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
