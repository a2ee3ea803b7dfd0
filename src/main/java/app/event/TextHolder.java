package app.event;

/**
 * Event carrying one text (a sender's simple class name).
 */
public class TextHolder {
    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
