/*
 * Request body carrying a phone number, a resource id and a set type on top of the common
 * parameters.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class SetMiguVrbtReq extends BaseRingReq {

 private int resource_id;
	private int set_type;

	public SetMiguVrbtReq() {
	}

 public int getResource_id() {
  return resource_id;
 }

 public int getSet_type() {
  return set_type;
 }

 public void setResource_id(int resource_id) {
  this.resource_id = resource_id;
 }

 public void setSet_type(int set_type) {
  this.set_type = set_type;
 }

 /**
  * Includes mobile but none of the other inherited fields.
  */
 @Override
	public String toString() {
		return "SetMiguVrbtReq{" +
				"resource_id=" + resource_id +
				", set_type=" + set_type +
				", mobile='" + mobile + '\'' +
				'}';
	}

	/**
	 * Overwrites the inherited mobile with the caller's number, as the other request constructors
	 * that take a mobile do.
	 */
	public SetMiguVrbtReq(String mobile, int resource_id, int set_type
	) {
		this.mobile = mobile;
		this.resource_id = resource_id;
		this.set_type = set_type;
	}
}
