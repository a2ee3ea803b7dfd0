package com.galmevio.client.access.model.resp;

import com.android.ring.entity.ColumnItem;
import com.android.ring.entity.HotWord;
import com.galmevio.base.model.net.resp.BaseRingResp;
import java.util.List;

/**
 * 首页导航应答: the ring columns shown as tabs and the hot search words.
 */
public class QueryIndexListRingResp extends BaseRingResp {
    private List<ColumnItem> columns_list;
    private List<HotWord> hotword_list;

    public List<ColumnItem> getColumns_list() {
        return columns_list;
    }

    public List<HotWord> getHotword_list() {
        return hotword_list;
    }
}
