/*
 * Paged query for the items under an entry, optionally narrowed by resource type, final column id,
 * source type and a search keyword. Paging goes to BaseQueryReq. Each constructor sets a subset of
 * the filters and leaves the rest at 0 or null, so callers pick the overload that matches the
 * filters they need.
 */
package com.android.theme.xiu.model.req;

/**
 * 查询入口下的接口列表
 */
public class QueryHomeEnterListReq extends BaseQueryReq {

	/** 入口id */
	private int enterId;
	/** 资源分类id  */
	private int type;
	/**
	 * 所属栏目id(最终栏目)
	 */
	private int columnsId;
	/**
	 * 来源类型
	 */
	private int fromType;

	/** 搜索关键字 */
	private String keyword;

	/**
	 * QueryHomeEnterListReq 默认构造方法
	 */
	public QueryHomeEnterListReq() {

	}

	public int getColumnsId() {
		return columnsId;
	}

	public int getEnterId() {
		return enterId;
	}

	public int getFromType() {
		return fromType;
	}

	public String getKeyword() {
		return keyword;
	}
	public int getType() {
		return type;
	}

	public void setColumnsId(int columnsId) {
		this.columnsId = columnsId;
	}

	public void setEnterId(int enterId) {
		this.enterId = enterId;
	}

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * QueryHomeEnterListReq 用于分页列表的构造方法
	 * 
	 * @param pageIndex
	 * @param pageSize
	 */
	public QueryHomeEnterListReq(Integer pageIndex, Integer pageSize) {
		super(pageIndex, pageSize);
	}

	public QueryHomeEnterListReq(Integer pageIndex, Integer pageSize, int enterId) {
		super(pageIndex, pageSize);
		this.enterId = enterId;
	}

	/**
	 * Keyword search form: columnsId and fromType stay 0.
	 */
	public QueryHomeEnterListReq(Integer pageIndex, Integer pageSize, int enterId, int type, String keyword) {
		super(pageIndex, pageSize);
		this.enterId = enterId;
		this.type = type;
		this.keyword = keyword;
	}

	/**
	 * The createColumnsId argument is stored in columnsId, and keyword stays null.
	 */
	public QueryHomeEnterListReq(Integer pageIndex, Integer pageSize, int enterId, int type, int createColumnsId, int fromType) {
		super(pageIndex, pageSize);
		this.enterId = enterId;
		this.type = type;
		this.columnsId = createColumnsId;
		this.fromType = fromType;
	}

	/**
	 * Sets every filter at once; it is the only constructor that combines columnsId with keyword.
	 */
	public QueryHomeEnterListReq(Integer pageIndex, Integer pageSize, int enterId, int type, int columnsId, int fromType, String keyword) {
		super(pageIndex, pageSize);
		this.enterId = enterId;
		this.type = type;
		this.columnsId = columnsId;
		this.fromType = fromType;
		this.keyword = keyword;
	}
}
