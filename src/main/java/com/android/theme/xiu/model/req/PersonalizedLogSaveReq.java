/*
 * Carries one personalization choice as a type code plus the chosen value as a string, both set
 * through the constructor or setters, with toString printing the pair.
 */
package com.android.theme.xiu.model.req;

/**
 * 保存个性化项记录
 */

public class PersonalizedLogSaveReq extends BaseReq {
	/** 个性化项 */
	private int type;
	/** 选择的值 */
	private String selectValue;
	
	public PersonalizedLogSaveReq(int type, String selectValue) {
		this.type = type;
		this.selectValue = selectValue;
	}

	public String getSelectValue() {
		return selectValue;
	}

	public int getType() {
		return type;
	}

	public void setSelectValue(String selectValue) {
		this.selectValue = selectValue;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "PersonalizedLogSaveReq{" + "type=" + type + ", selectValue='"
				+ selectValue + '\'' + '}';
	}
}
