package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseQueryRingReq;

/**
 * 首页和分类首页的栏目铃声列表请求 (one page of a column).
 */
public class QueryIndexRingListRingReq extends BaseQueryRingReq {
    private String columns_id;

    public QueryIndexRingListRingReq(String columns_id, int page_index, int page_size) {
        super(page_index, page_size);
        this.columns_id = columns_id;
    }
}
