package com.android.theme.xiu.model.req;

/**
 * 我的创作列表请求
 * 
 */
public class QueryCreateReq extends BaseQueryReq {

	/**
	 * serialVersionUID : long
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * QueryCreateReq 默认构造方法
	 */
	public QueryCreateReq() {

	}

	/**
	 * @param pageIndex
	 * @param pageSize
	 */
	public QueryCreateReq(Integer pageIndex, Integer pageSize) {
		// Same pattern as the other paged requests that set pageIndex and pageSize directly after
		// a bare super().
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
}
