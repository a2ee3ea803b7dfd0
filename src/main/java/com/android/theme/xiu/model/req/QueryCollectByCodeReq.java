package com.android.theme.xiu.model.req;

import java.util.List;

/**
 * 查询收藏的某个对象 
 */
public class QueryCollectByCodeReq extends BaseReq {
	/**
	 * getCodes and setCodes read and write this field directly. The list is held by reference, so
	 * later changes by the caller show in the request.
	 */
	private List<Integer> ids;

	/**
	 * QueryCollectByCodeReq 默认构造方法
	 */
	public QueryCollectByCodeReq() {
	}

	/**
	 * 获取 codes
	 * 
	 * @return 返回 codes
	 */
	public List<Integer> getCodes() {
		return ids;
	}

	/**
	 * 设置 codes
	 * 
	 * @param codes
	 *            设置 codes
	 */
	public void setCodes(List<Integer> codes) {
		this.ids = codes;
	}

	/**
	 * QueryCollectByCodeReq
	 * 
	 * @param ids
	 */
	public QueryCollectByCodeReq( List<Integer> ids) {
		this.ids = ids;
	}
}
