/*
 * Carries a phone number and a verification code on top of the common BaseRingReq parameters.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class MiguValidateReq extends BaseRingReq {

	private String verify_code;

	/**
	 * Leaves verify_code null and mobile at the DeviceInfo default.
	 */
	public MiguValidateReq() {
	}

	/**
	 * These overrides read and write the same inherited protected field as the base accessors, so
	 * their behaviour is unchanged.
	 */
	@Override
	public String getMobile() {
		return mobile;
	}

	public String getVerify_code() {
		return verify_code;
	}

	@Override
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	@Override
	public String toString() {
		return "MiguValidateReq{" +
				"verify_code='" + verify_code + '\'' +
				", mobile='" + mobile + '\'' +
				'}';
	}

	/**
	 * Replaces the default mobile with the number being verified.
	 */
	public MiguValidateReq(String mobile, String verify_code
	) {
		this.mobile = mobile;
		this.verify_code = verify_code;
	}
}
