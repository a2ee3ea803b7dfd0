/*
 * Request for the home entries that carries only a source type, which is 0 when the no-argument
 * constructor is used.
 */
package com.android.theme.xiu.model.req;

/**
 * 获取首页入口的请求类
 */
public class QueryHomeEnterReq extends BaseReq {

	/**
	 * 来源类型
	 */
	private int fromType;
	
	/**
	 * QueryHomeEnterReq 默认构造方法
	 */
	public QueryHomeEnterReq() {
		
	}

	public int getFromType() {
		return fromType;
	}

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}

	/**
	 * QueryHomeEnterReq
	 * @param fromType
	 */
	public QueryHomeEnterReq(int fromType) {
		super();
		this.fromType = fromType;
	}
}
