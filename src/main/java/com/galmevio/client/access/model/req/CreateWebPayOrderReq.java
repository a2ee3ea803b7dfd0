/*
 * Request body for creating a web-pay order. The constructors take the phone number, order source
 * and order scene, plus an optional charge product id. open_operator_error is derived from the
 * scene, so callers never pass it.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;

public class CreateWebPayOrderReq extends BaseRingReq {

	private int order_from;
	private int order_scene;
	private boolean open_operator_error;
	private int charge_product_id;

	/**
	 * Delegates with charge_product_id set to 0.
	 */
	public CreateWebPayOrderReq(String mobile, int order_from, int order_scene
	) {
		this(mobile, order_from, order_scene, 0);
	}

 public int getCharge_product_id() {
  return charge_product_id;
 }

 public int getOrder_from() {
  return order_from;
 }

 public int getOrder_scene() {
  return order_scene;
 }

 public boolean isOpen_operator_error() {
  return open_operator_error;
 }

 public void setCharge_product_id(int charge_product_id) {
  this.charge_product_id = charge_product_id;
 }

 public void setOpen_operator_error(boolean open_operator_error) {
  this.open_operator_error = open_operator_error;
 }

 public void setOrder_from(int order_from) {
  this.order_from = order_from;
 }

 public void setOrder_scene(int order_scene) {
  this.order_scene = order_scene;
 }

 /**
  * Leaves out mobile and every inherited field.
  */
 @Override
	public String toString() {
		return "CreateWebpayOrderReq{" +
				"order_from=" + order_from +
				", order_scene=" + order_scene +
				", open_operator_error=" + open_operator_error +
				", charge_product_id=" + charge_product_id +
				'}';
	}

	public CreateWebPayOrderReq(String mobile, int order_from, int order_scene, int charge_product_id) {
		this.mobile = mobile;
		this.order_from = order_from;
		this.order_scene = order_scene;
		// The flag is true only when order_scene matches the value of 取消运营商支付 or of 运营商支付失败. For
		// any other scene it is false. Changing order_scene later through its setter does not
		// recompute the flag.
		this.open_operator_error = order_scene == EnumWebPayOrderScene.取消运营商支付.getValue()
				|| order_scene == EnumWebPayOrderScene.运营商支付失败.getValue();
		this.charge_product_id = charge_product_id;
	}
}
