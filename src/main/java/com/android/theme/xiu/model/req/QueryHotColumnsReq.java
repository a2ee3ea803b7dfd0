/*
 * Holds one hot-column id, settable only through the constructor.
 */
package com.android.theme.xiu.model.req;

/**
 * 查询热门栏目
 */
public class QueryHotColumnsReq extends BaseReq {

    public QueryHotColumnsReq(int hotColumnsId) {
        this.hotColumnsId = hotColumnsId;
    }

    private int hotColumnsId;
}
