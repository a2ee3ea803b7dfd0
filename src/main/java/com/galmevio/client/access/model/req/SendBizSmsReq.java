package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 发送铃音业务短信验证码请求
 */
public class SendBizSmsReq extends BaseRingReq {
    private String ring_id;
    private int order_from;

    public SendBizSmsReq(String mobile, String ring_id, int order_from) {
        this.mobile = mobile;
        this.ring_id = ring_id;
        this.order_from = order_from;
    }
}
