package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 校验短信验证码并开通铃音业务请求
 */
public class VerifyOpenForToneReq extends BaseRingReq {
    private String vcode;
    private String ring_id;
    private int order_from;
    private String order_no;

    public VerifyOpenForToneReq(String mobile, String vcode, String ring_id, int order_from, String order_no) {
        this.mobile = mobile;
        this.vcode = vcode;
        this.ring_id = ring_id;
        this.order_from = order_from;
        this.order_no = order_no;
    }
}
