package cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.galmevio.client.access.model.resp.QueryHotWordListRingResp;
import com.galmevio.client.access.model.resp.QuerySearchListRingResp;

import java.util.List;

import data.IndexDataHolder;
import util.DataCache;

/**
 * What the ring search page can show before its own requests answer: the hot words preloaded
 * with the index list. Search results themselves are not kept between visits.
 */
public class RingCache {

    private static final RingCache instance = new RingCache();

    public static RingCache getInstance() {
        return instance;
    }

    private RingCache() {
    }

    /** The preloaded hot words as a hot word answer, or null before the index list has loaded. */
    public QueryHotWordListRingResp getHotWordList() {
        Object hotwords = DataCache.getInstance().get(IndexDataHolder.KEY_HOTWORDS);
        if (!(hotwords instanceof List)) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("flag", true);
        json.put("list", hotwords);
        return JSON.parseObject(json.toJSONString(), QueryHotWordListRingResp.class, Feature.SupportNonPublicField);
    }

    /** No search result is cached, so this is always null and the page loads from the server. */
    public QuerySearchListRingResp getSearchCache(String hotWordId) {
        return null;
    }
}
