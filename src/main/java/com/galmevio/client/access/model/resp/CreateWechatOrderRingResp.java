package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 创建微信订单应答: the WeChat order (JSON, read as WXOrderEntity), the Alipay fallback order
 * and the product it charges.
 */
public class CreateWechatOrderRingResp extends BaseRingResp {
    private String wx_body;
    private String ali_body;
    private int charge_product_id;

    public String getWx_body() {
        return wx_body;
    }

    public String getAli_body() {
        return ali_body;
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }
}
