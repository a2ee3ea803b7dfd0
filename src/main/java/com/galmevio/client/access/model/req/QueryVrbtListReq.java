/*
 * Paged list request that adds a category name to the fields of BaseQueryRingReq. The constructor
 * normalises the category before storing it.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseQueryRingReq;

public class QueryVrbtListReq extends BaseQueryRingReq {

	private static final long serialVersionUID = 1L;

	// 标签名称
	private String category_name;

	public QueryVrbtListReq() {
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	/**
	 * Prints only category_name, not the paging or inherited fields.
	 */
	@Override
	public String toString() {
		return "QueryVrbtListReq{" +
				"category_name='" + category_name + '\'' +
				'}';
	}

	/**
	 * An int argument selects the int overload of setOperator_type. page_index and page_size are
	 * inherited fields written directly. The literal "热门" is stored as an empty string, while any
	 * other name, null included, is stored as given.
	 */
	public QueryVrbtListReq(int operatorType, int page_index, int page_size, String categoryName) {
		super.setOperator_type(operatorType);
		this.page_index = page_index;
		this.page_size = page_size;
		this.category_name = "热门".equals(categoryName) ? "" : categoryName;
	}
}
