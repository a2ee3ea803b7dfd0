/*
 * Request carrying one column-type value, stored in the field origin but read and written through
 * getColumnsType and setColumnsType. The value is 0 with the no-argument constructor.
 */
package com.android.theme.xiu.model.req;

/**
 * 获取推荐的栏目的请求类
 */
public class QueryRecommendCategoryReq extends BaseReq {

	/**
	 * 栏目类型
	 */
	private int origin;
	
	/**
	 * QueryRecommendCategoryReq 默认构造方法
	 */
	public QueryRecommendCategoryReq() {
		
	}

	public int getColumnsType() {
		return origin;
	}

	public void setColumnsType(int columnsType) {
		this.origin = columnsType;
	}

	/**
	 * QueryRecommendCategoryReq
	 * @param columnsType
	 */
	public QueryRecommendCategoryReq(int columnsType) {
		super();
		this.origin = columnsType;
	}
}
