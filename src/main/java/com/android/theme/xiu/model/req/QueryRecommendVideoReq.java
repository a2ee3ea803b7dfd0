package com.android.theme.xiu.model.req;

/**
 * 获取推荐的视频的请求类
 */
public class QueryRecommendVideoReq extends BaseReq {

	/**
	 * 资源类型
	 */
	private int type;
	/**
	 * 当前资源id
	 */
	private int id;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 分类id
	 */
	private int categoryId;
	/**
	 * 是否获取推荐数据
	 */
	private int recFlag;
	//视频列表显示方式
	private int listShowType;
	//视频详情显示方式
	private int detailShowType;
	
	/**
	 * QueryRecommendVideoReq
	 * @param type
	 * @param id
	 * @param name
	 * @param categoryId
	 * @param recFlag
	 * @param listShowType
	 * @param detailShowType
	 */
	public QueryRecommendVideoReq(int type, int id, String name, int categoryId, int recFlag, int listShowType, int detailShowType) {
		// The class has no getters or setters, so every value is fixed here. name may be null.
		// recFlag is an int flag rather than a boolean.
		super();
		this.type = type;
		this.id = id;
		this.name = name;
		this.categoryId = categoryId;
		this.recFlag = recFlag;
		this.listShowType = listShowType;
		this.detailShowType = detailShowType;
	}
}
