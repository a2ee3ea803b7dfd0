/*
 * Request for wallpaper categories carrying a column type and a source type.
 */
package com.android.theme.xiu.model.req;

/**
 * 获取壁纸分类的请求类
 */
public class QueryWallpaperCategoryReq extends BaseReq {

	/**
	 * 栏目类型
	 */
	private int columnsType;
	
	/**
	 * 来源类型
	 */
	private int fromType;

	/**
	 * QueryWallpaperCategoryReq 默认构造方法
	 */
	public QueryWallpaperCategoryReq() {
		// The no-argument constructor defaults fromType to 1 while columnsType stays 0. The
		// two-argument constructor sets both from its arguments with no such default.
		fromType = 1;
	}
	
	public int getColumnsType() {
		return columnsType;
	}

	public int getFromType() {
		return fromType;
	}

	public void setColumnsType(int columnsType) {
		this.columnsType = columnsType;
	}

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}

	/**
	 * QueryWallpaperCategoryReq
	 * @param columnsType
	 * @param fromType
	 */
	public QueryWallpaperCategoryReq(int columnsType, int fromType) {
		super();
		this.columnsType = columnsType;
		this.fromType = fromType;
	}
}
