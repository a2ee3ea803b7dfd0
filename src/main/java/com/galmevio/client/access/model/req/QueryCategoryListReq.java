package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 彩铃分类列表请求: the parent column whose children are listed.
 */
public class QueryCategoryListReq extends BaseRingReq {
    private int columns_id;

    public QueryCategoryListReq(int columns_id) {
        this.columns_id = columns_id;
    }
}
