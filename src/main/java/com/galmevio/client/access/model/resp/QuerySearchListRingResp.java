package com.galmevio.client.access.model.resp;

import com.android.ring.entity.RingItem;
import com.galmevio.base.model.net.resp.BasePageRingResp;
import java.util.List;

/**
 * 铃声搜索应答 (one page).
 */
public class QuerySearchListRingResp extends BasePageRingResp {
    private List<RingItem> list;

    public List<RingItem> getList() {
        return list;
    }
}
