package app.event;

/**
 * Event carrying one number (a source or a count).
 */
public class CountHolder {
    private final int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
