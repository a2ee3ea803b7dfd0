package events;

/**
 * A photo-video draft was saved; published tells whether it was published as well.
 */
public class DraftSavedEvent {
    private final boolean published;

    public DraftSavedEvent(boolean published) {
        this.published = published;
    }

    public boolean isPublished() {
        return published;
    }
}
