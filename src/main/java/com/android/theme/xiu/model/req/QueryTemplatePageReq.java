/*
 * Paged template query narrowed by a create-column id, with page index and size passed to
 * BaseQueryReq.
 */
package com.android.theme.xiu.model.req;

/**
 * 查询精选模板列表请求类
 */
public class QueryTemplatePageReq extends BaseQueryReq {

    /**
     * Column id for the template list; it stays 0 unless the three-argument constructor or the
     * setter supplies it.
     */
    private int createColumnsId;

    /**
     * QueryTemplatePageReq 默认构造方法
     */
    public QueryTemplatePageReq() {

    }

    public int getCreateColumnsId() {
        return createColumnsId;
    }

    public void setCreateColumnsId(int createColumnsId) {
        this.createColumnsId = createColumnsId;
    }

    /**
     * QueryTemplatePageReq 用于分页列表的构造方法
     *
     * @param pageIndex
     * @param pageSize
     */
    public QueryTemplatePageReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    public QueryTemplatePageReq(Integer pageIndex, Integer pageSize, int createColumnsId) {
        super(pageIndex, pageSize);
        this.createColumnsId = createColumnsId;
    }
}
