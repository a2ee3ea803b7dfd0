package app.event;

/**
 * Event: the search keyword changed, so the result lists search again with it.
 */
public class RefreshKeywordEvent {
    private final String keyWord;

    public RefreshKeywordEvent(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
