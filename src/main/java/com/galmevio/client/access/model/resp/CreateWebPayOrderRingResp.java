package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 创建套餐支付订单应答: the payment order body and the product it charges.
 */
public class CreateWebPayOrderRingResp extends BaseRingResp {
    private String order_body;
    private int charge_product_id;

    public String getOrder_body() {
        return order_body;
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }
}
