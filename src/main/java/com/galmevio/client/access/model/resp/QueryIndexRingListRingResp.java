package com.galmevio.client.access.model.resp;

import com.android.ring.entity.RingItem;
import com.galmevio.base.model.net.resp.BasePageRingResp;
import java.util.List;

/**
 * 栏目铃声列表应答 (one page).
 */
public class QueryIndexRingListRingResp extends BasePageRingResp {
    private List<RingItem> list;

    public List<RingItem> getList() {
        return list;
    }
}
