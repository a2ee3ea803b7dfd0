/*
 * Request body for creating an order. The constructor supplies the phone number, pay type,
 * resource id and set type. order_from and order_scene begin with fixed defaults, and all the
 * common parameters come from BaseRingReq.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.domain.enums.EnumOrderFrom;

public class CreateMiguOrderReq extends BaseRingReq {

	/**
	 * Defaults to the value of EnumOrderFrom.设视频彩铃, and order_scene defaults to 12; both setters
	 * can replace these defaults.
	 */
	private int order_from = EnumOrderFrom.设视频彩铃.getValue();
	private int order_scene = 12;
	private int pay_type;
	private int resource_id;
	private int set_type;

	/**
	 * Assigns the inherited protected mobile, replacing the DeviceInfo default. The implicit
	 * super() call has already looked up the network type.
	 */
	public CreateMiguOrderReq(String mobile, int pay_type, int resource_id, int set_type
	) {
		this.mobile = mobile;
		this.pay_type = pay_type;
		this.resource_id = resource_id;
		this.set_type = set_type;
	}

	public int getOrder_from() {
		return order_from;
	}

 public int getOrder_scene() {
  return order_scene;
 }

 public int getPay_type() {
  return pay_type;
 }

 public int getResource_id() {
  return resource_id;
 }

 public int getSet_type() {
  return set_type;
 }

 public void setOrder_from(int order_from) {
  this.order_from = order_from;
 }

 public void setOrder_scene(int order_scene) {
  this.order_scene = order_scene;
 }

 public void setPay_type(int pay_type) {
  this.pay_type = pay_type;
 }

 public void setResource_id(int resource_id) {
  this.resource_id = resource_id;
 }

 public void setSet_type(int set_type) {
  this.set_type = set_type;
 }

 /**
  * Lists only this class's fields plus mobile; none of the inherited device fields appear.
  */
 @Override
	public String toString() {
		return "CreateMiguOrderReq{" +
				"order_from=" + order_from +
				", pay_type=" + pay_type +
				", order_scene=" + order_scene +
				", resource_id=" + resource_id +
				", set_type=" + set_type +
				", mobile='" + mobile + '\'' +
				'}';
	}
}
