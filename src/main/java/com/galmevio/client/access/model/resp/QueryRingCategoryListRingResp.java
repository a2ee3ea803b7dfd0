package com.galmevio.client.access.model.resp;

import com.android.ring.entity.RingCategory;
import com.galmevio.base.model.net.resp.BaseRingResp;
import java.util.List;

/**
 * 彩铃分类列表应答
 */
public class QueryRingCategoryListRingResp extends BaseRingResp {
    private List<RingCategory> list;

    public List<RingCategory> getList() {
        return list;
    }
}
