package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 咪咕彩铃第二步: 发送短信验证码请求
 */
public class SendMiguVcodeReq extends BaseRingReq {

    public SendMiguVcodeReq(String mobile) {
        this.mobile = mobile;
    }
}
