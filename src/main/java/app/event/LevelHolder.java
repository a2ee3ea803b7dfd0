package app.event;

/**
 * Event carrying a level or total count.
 */
public class LevelHolder {
    private final int level;

    public LevelHolder(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
