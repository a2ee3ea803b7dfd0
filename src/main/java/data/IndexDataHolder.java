package data;

import com.galmevio.client.access.model.resp.QueryIndexListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;

import util.DataCache;

/**
 * Keeps what the ring home preloads at start (hot words and the first column's rings) in the
 * DataCache, so the ring screens can show them before their own requests come back.
 */
public class IndexDataHolder {

    public static final String KEY_HOTWORDS = "data_hotword_list";
    public static final String KEY_COLUMN_RINGS = "data_column_ring_list";

    private static final IndexDataHolder instance = new IndexDataHolder();

    public static IndexDataHolder getInstance() {
        return instance;
    }

    private IndexDataHolder() {
    }

    public void saveHotwords(QueryIndexListRingResp resp) {
        if (resp != null && resp.getHotword_list() != null) {
            DataCache.getInstance().put(KEY_HOTWORDS, resp.getHotword_list());
        }
    }

    public void saveColumnRings(QueryIndexRingListRingResp resp) {
        if (resp != null) {
            DataCache.getInstance().put(KEY_COLUMN_RINGS, resp);
        }
    }
}
