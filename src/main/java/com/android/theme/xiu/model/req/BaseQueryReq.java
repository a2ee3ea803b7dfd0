package com.android.theme.xiu.model.req;

/**
 * 分页查询请求基类: the common request fields plus the page index (1-based) and the page size.
 */
public class BaseQueryReq extends BaseReq {
    /**
     * 页码
     */
    protected Integer pageIndex;
    /**
     * 每页条数
     */
    protected Integer pageSize;

    public BaseQueryReq() {
    }

    public BaseQueryReq(Integer pageIndex, Integer pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
