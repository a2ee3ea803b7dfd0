package app.event;

/**
 * Event carrying a text, e.g. the name of the album picked in the DIY tab.
 */
public class ContentHolder {
    public final String content;

    public ContentHolder(String content) {
        this.content = content;
    }
}
