/*
 * Paged QR template query that adds a source type to the page index and size passed to
 * BaseQueryReq; fromType is 0 unless given.
 */
package com.android.theme.xiu.model.req;

/**
 * 二维码模板请求
 */
public class QueryQrTemplatePageReq extends BaseQueryReq {

    /**
     * 来源类型
     */
    private int fromType;

    /**
     * QueryQrTemplatePageReq 默认构造方法
     */
    public QueryQrTemplatePageReq() {

    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * QueryQrTemplatePageReq 用于分页列表的构造方法
     *
     * @param pageIndex
     * @param pageSize
     */
    public QueryQrTemplatePageReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * Sets paging and source type together, whereas the two-argument form leaves fromType at 0.
     */
    public QueryQrTemplatePageReq(Integer pageIndex, Integer pageSize, int fromType) {
        super(pageIndex, pageSize);
        this.fromType = fromType;
    }
}
