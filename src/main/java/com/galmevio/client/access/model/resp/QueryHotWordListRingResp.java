package com.galmevio.client.access.model.resp;

import com.android.ring.entity.HotWord;
import com.galmevio.base.model.net.resp.BaseRingResp;
import java.util.List;

/**
 * 热搜词列表应答
 */
public class QueryHotWordListRingResp extends BaseRingResp {
    private List<HotWord> list;

    public List<HotWord> getList() {
        return list;
    }
}
