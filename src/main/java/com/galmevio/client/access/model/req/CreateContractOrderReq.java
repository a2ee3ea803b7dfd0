package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 创建支付宝签约(续费协议)订单请求
 */
public class CreateContractOrderReq extends BaseRingReq {
    private int charge_product_id;

    public CreateContractOrderReq(String mobile, int charge_product_id) {
        this.mobile = mobile;
        this.charge_product_id = charge_product_id;
    }
}
