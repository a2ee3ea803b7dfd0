/*
 * Paged query for one festival column: paging goes to BaseQueryReq, and festivalColumnsId is 0
 * unless set.
 */
package com.android.theme.xiu.model.req;

public class QueryFestivalPageReq extends BaseQueryReq {
	private int festivalColumnsId;
	
	/**
	 * QueryFestivalPageReq 默认构造方法
	 */
	public QueryFestivalPageReq() {
		
	}
	
	public int getFestivalColumnsId() {
		return festivalColumnsId;
	}

	public void setFestivalColumnsId(int festivalColumnsId) {
		this.festivalColumnsId = festivalColumnsId;
	}
	
	/**
	 * QueryFestivalPageReq 用于分页的构造方法
	 * @param pageIndex
	 * @param pageSize
	 */
	public QueryFestivalPageReq(Integer pageIndex, Integer pageSize) {
		super(pageIndex, pageSize);
	}
	
	/**
	 * Sets the paging values and the column in one call.
	 */
	public QueryFestivalPageReq(Integer pageIndex, Integer pageSize, int festivalColumnsId) {
		super(pageIndex, pageSize);
		this.festivalColumnsId = festivalColumnsId;
	}
}
