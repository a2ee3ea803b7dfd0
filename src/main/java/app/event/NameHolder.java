package app.event;

/**
 * Event naming its sender (a screen's simple class name).
 */
public class NameHolder {
    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
