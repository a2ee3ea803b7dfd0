package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;

import org.junit.After;
import org.junit.Test;

import data.IndexDataHolder;
import util.DataCache;

/** The ring list page may show the start-up preload only for the first index column's first page. */
public class RingListCacheTest {

    @After
    public void clear() {
        DataCache.getInstance().clear();
    }

    @Test
    public void onlyTheFirstColumnsFirstPageIsCached() {
        assertNull(RingListCache.getInstance().load("7", 1));

        QueryIndexListRingResp index = JSON.parseObject(
                "{\"flag\":true,\"columns_list\":[{\"columns_id\":7,\"name\":\"热门\"},{\"columns_id\":8,\"name\":\"新歌\"}]}",
                QueryIndexListRingResp.class, Feature.SupportNonPublicField);
        DataCache.getInstance().put("data_index_list", index);
        QueryIndexRingListRingResp rings = JSON.parseObject(
                "{\"flag\":true,\"list\":[{\"id\":\"r1\",\"name\":\"ring\"}]}", QueryIndexRingListRingResp.class, Feature.SupportNonPublicField);
        IndexDataHolder.getInstance().saveColumnRings(rings);

        assertSame(rings, RingListCache.getInstance().load("7", 1));
        assertEquals(1, RingListCache.getInstance().load("7", 1).getList().size());
        assertNull(RingListCache.getInstance().load("7", 2));
        assertNull(RingListCache.getInstance().load("8", 1));
    }
}
