package app.event;

/**
 * Event carrying a tab index; receivers reload their content.
 */
public class IndexHolder {
    private final int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
