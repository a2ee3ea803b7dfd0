package adapter;

import android.app.Activity;
import android.widget.ListView;

import com.android.ring.entity.RingItem;

import java.util.List;

/**
 * Rings found by a ring search, over the page's own list. It also knows whether the search found
 * anything and at which hot word position it was started, for the page's logs.
 */
public class SearchResultAdapter extends AiStyleHomeModule {

    private final int logType;
    private final String hotWordId;
    private final String keyword;
    private boolean hasResult;
    private int hotPosition;

    public SearchResultAdapter(Activity activity, List<RingItem> rings, ListView listView, int logType,
                               String hotWordId, String keyword) {
        super(activity, rings, listView, logType);
        this.logType = logType;
        this.hotWordId = hotWordId;
        this.keyword = keyword;
    }

    public void setHasResult(boolean hasResult, int hotPosition) {
        this.hasResult = hasResult;
        this.hotPosition = hotPosition;
    }

    /** After a new search: stops any preview and redraws. */
    public void reload() {
        resetData();
    }
}
