package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 创建支付宝订单应答: the order string handed to the Alipay SDK and the product it charges.
 */
public class CreateAliOrderRingResp extends BaseRingResp {
    private String ali_body;
    private int charge_product_id;

    public String getAli_body() {
        return ali_body;
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }
}
