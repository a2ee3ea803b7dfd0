package cache;

import com.android.ring.entity.ColumnItem;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;

import data.IndexDataHolder;
import util.DataCache;

/**
 * Ring pages kept from the start-up preload: the first page of the first index column (which
 * UserStateSync loads into IndexDataHolder). Any other column or page is not cached.
 */
public class RingListCache {

    private static final RingListCache instance = new RingListCache();

    public static RingListCache getInstance() {
        return instance;
    }

    private RingListCache() {
    }

    /** The cached page, or null when there is none for this column and page. */
    public QueryIndexRingListRingResp load(String columnsId, int page) {
        if (page != 1 || columnsId == null) {
            return null;
        }
        Object index = DataCache.getInstance().get("data_index_list");
        if (!(index instanceof QueryIndexListRingResp)) {
            return null;
        }
        QueryIndexListRingResp indexList = (QueryIndexListRingResp) index;
        if (indexList.getColumns_list() == null || indexList.getColumns_list().isEmpty()) {
            return null;
        }
        ColumnItem first = indexList.getColumns_list().get(0);
        if (!columnsId.equals(String.valueOf(first.getColumns_id()))) {
            return null;
        }
        Object rings = DataCache.getInstance().get(IndexDataHolder.KEY_COLUMN_RINGS);
        return rings instanceof QueryIndexRingListRingResp ? (QueryIndexRingListRingResp) rings : null;
    }
}
