/*
 * Paged widget query that adds a search keyword to the paging values passed to BaseQueryReq;
 * keyword stays null unless set.
 */
package com.android.theme.xiu.model.req;

/**
 * 创建桌面页面查询请求
 */
public class QueryThemeWidgetPageReq extends BaseQueryReq {

    /**
     * 搜索关键字
     */
    private String keyword;

    /**
     * QueryThemeWidgetPageReq 默认构造方法
     */
    public QueryThemeWidgetPageReq() {

    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * QueryThemeWidgetPageReq 用于分页列表构造方法
     *
     * @param pageIndex
     * @param pageSize
     */
    public QueryThemeWidgetPageReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * Unlike the two-argument form, this takes primitive ints, so null page values cannot be
     * passed here.
     */
    public QueryThemeWidgetPageReq(int pageIndex, int pageSize, String keyword) {
        super(pageIndex, pageSize);
        this.keyword = keyword;
    }
}
