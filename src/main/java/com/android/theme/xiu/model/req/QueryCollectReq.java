package com.android.theme.xiu.model.req;

/**
 * 用户收藏查询请求类
 * 
 */
public class QueryCollectReq extends BaseQueryReq {

	/**
	 * serialVersionUID : long
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * QueryCollectReq 默认构造方法
	 */
	public QueryCollectReq() {
	}

	/**
	 * QueryCollectReq
	 * 
	 * @param pageIndex
	 * @param pageSize
	 */
	public QueryCollectReq(Integer pageIndex, Integer pageSize) {
		// Assigns the inherited paging fields directly after the no-argument super(), instead of
		// passing them to the two-argument base constructor.
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		
	}
}
