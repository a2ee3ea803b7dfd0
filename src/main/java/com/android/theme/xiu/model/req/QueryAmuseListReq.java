/*
 * Paged list query that adds an interaction id to the page index and size passed up to
 * BaseQueryReq.
 */
package com.android.theme.xiu.model.req;

/**
 * 查询互动信息列表接口
 */
public class QueryAmuseListReq extends BaseQueryReq {

	/** 互动id */
	private int amuseId;

	/**
	 * QueryAmuseListReq 默认构造方法
	 */
	public QueryAmuseListReq() {

	}

	public int getAmuseId() {
		return amuseId;
	}

	public void setAmuseId(int amuseId) {
		this.amuseId = amuseId;
	}

	/**
	 * QueryAmuseListReq 用于分页列表的构造方法
	 * 
	 * @param pageIndex
	 * @param pageSize
	 */
	public QueryAmuseListReq(Integer pageIndex, Integer pageSize) {
		super(pageIndex, pageSize);
	}
	
	/**
	 * The two-argument constructor leaves amuseId at 0; this one sets it.
	 */
	public QueryAmuseListReq(Integer pageIndex, Integer pageSize,int amuseId) {
		super(pageIndex, pageSize);
		this.amuseId = amuseId;
	}
}
