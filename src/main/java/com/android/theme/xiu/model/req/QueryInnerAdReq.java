/*
 * Request for internal ads that takes both an ad-space type and an ad type. There is no
 * no-argument constructor, so both values must be supplied at creation, though the setters can
 * change them later.
 */
package com.android.theme.xiu.model.req;

/**
 * 获取内部广告的请求类
 */
public class QueryInnerAdReq extends BaseReq {

	/**
	 * 广告位类型
	 */
	private int adv_space_type;
	/**
	 * 广告类型
	 */
	private int adv_type;
	
	/**
	 * QueryInnerAdReq
	 * @param adv_space_type
	 * @param adv_type
	 */
	public QueryInnerAdReq(int adv_space_type, int adv_type) {
		super();
		this.adv_space_type = adv_space_type;
		this.adv_type = adv_type;
	}

	public int getAdv_space_type() {
		return adv_space_type;
	}

	public int getAdv_type() {
		return adv_type;
	}

	public void setAdv_space_type(int adv_space_type) {
		this.adv_space_type = adv_space_type;
	}

	public void setAdv_type(int adv_type) {
		this.adv_type = adv_type;
	}
}
