/*
 * Carries the result of creating an order, an order body string and an integer charge product id,
 * on top of whatever BaseRingResp holds; the two fields are only stored and read back.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class CreateMiguOrderResp extends BaseRingResp {
    private String order_body;
    private int charge_product_id;

    public CreateMiguOrderResp() {}

    /**
     * Hands the boolean and message to BaseRingResp only, so order_body stays null and
     * charge_product_id stays 0 until their setters run.
     */
    public CreateMiguOrderResp(boolean model, String msg) {
        super(model, msg);
    }

    public int getCharge_product_id() {
        return this.charge_product_id;
    }

    public String getOrder_body() {
        return this.order_body;
    }

    public void setCharge_product_id(int chargeProductId) {
        this.charge_product_id = chargeProductId;
    }

    public void setOrder_body(String orderBody) {
        this.order_body = orderBody;
    }

    /**
     * Prints just this class's two fields, not the inherited state.
     */
    public String toString() {
        return "CreateMiguOrderResp{order_body='" + this.order_body + '\'' + ", charge_product_id=" + this.charge_product_id + '}';
    }
}
