/*
 * Paged list query narrowed by a category id; the page index and size go to BaseQueryReq, and
 * category_id stays 0 unless set.
 */
package com.android.theme.xiu.model.req;

public class QueryAutoWallpaperListReq extends BaseQueryReq {
	
	/**
	 * 类别ID
	 */
	private int category_id;

	/**
	 * QueryAutoWallpaperListReq 默认构造方法
	 */
	public QueryAutoWallpaperListReq() {
	
	}

	public int getCategory_id() {
		return category_id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	/**
	 * 用于分页列表构造方法
	 * @param pageIndex
	 * @param pageSize
	 */
	public QueryAutoWallpaperListReq(Integer pageIndex,
			Integer pageSize) {
		super(pageIndex, pageSize);
	}
	
	/**
	 * Sets the category in the same step as the paging values.
	 */
	public QueryAutoWallpaperListReq(Integer pageIndex,
			Integer pageSize,int category_id) {
		super(pageIndex, pageSize);
		this.category_id = category_id;
	}
}
