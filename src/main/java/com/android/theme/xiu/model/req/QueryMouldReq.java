/*
 * Paged query with no filters beyond paging.
 */
package com.android.theme.xiu.model.req;

public class QueryMouldReq extends BaseQueryReq {
    /**
	 * serialVersionUID : long
	 */
	private static final long serialVersionUID = 1L;

	/**
     * QueryMouldReq 默认构造方法
     */
    public QueryMouldReq() {
    }

    /**
     * QueryMouldReq
     * 
     * @param pageIndex
     * @param pageSize
     */
    public QueryMouldReq(Integer pageIndex, Integer pageSize) {
        // Calls the no-argument parent constructor, then writes the inherited pageIndex and
        // pageSize fields directly.
        super();
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
