/*
 * Paged video query for one tab type. There is no no-argument constructor, so paging and type are
 * always given together at creation.
 */
package com.android.theme.xiu.model.req;

/**
 * 获取视频标签列表请求参数
 *
 */
public class QueryTabVideoListReq extends BaseQueryReq {

    private int tabType;

    /**
     * QueryTabVideoListReq
     *
     * @param pageIndex
     * @param pageSize
     * @param type      标签类型
     */
    public QueryTabVideoListReq(Integer pageIndex, Integer pageSize, int type) {
        super(pageIndex, pageSize);
        // The type argument is stored as tabType.
        this.tabType = type;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
