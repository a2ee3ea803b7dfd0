package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 上报微信支付结果请求: the order and the result code and message the WeChat SDK returned.
 */
public class UpdateOrderStatusReq extends BaseRingReq {
    private int order_id;
    private String code;
    private String msg;

    public UpdateOrderStatusReq(int order_id, String code, String msg) {
        this.order_id = order_id;
        this.code = code;
        this.msg = msg;
    }
}
