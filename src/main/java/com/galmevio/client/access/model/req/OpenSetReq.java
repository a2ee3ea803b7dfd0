/*
 * Carries a phone number, a resource id held as a string, and an order source on top of the common
 * parameters.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class OpenSetReq extends BaseRingReq {

	private String resource_id;
	private int order_from;

	public OpenSetReq() {
	}

 public int getOrder_from() {
  return order_from;
 }

 public String getResource_id() {
  return resource_id;
 }

 public void setOrder_from(int order_from) {
  this.order_from = order_from;
 }

 public void setResource_id(String resource_id) {
  this.resource_id = resource_id;
 }

 /**
  * Overwrites the inherited mobile with the caller's number; the network type has already been
  * resolved by super().
  */
 public OpenSetReq(String mobile, String resource_id, int order_from
	) {
		this.mobile = mobile;
		this.resource_id = resource_id;
		this.order_from = order_from;
	}
}
