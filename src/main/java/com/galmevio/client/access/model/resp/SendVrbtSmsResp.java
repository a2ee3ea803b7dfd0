package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 发送设置彩铃短信应答
 */
public class SendVrbtSmsResp extends BaseRingResp {
    private boolean support;
    private boolean send_status;

    public boolean isSupport() {
        return support;
    }

    public boolean isSend_status() {
        return send_status;
    }

    @Override
    public String toString() {
        return "SendVrbtSmsResp{flag=" + isFlag() + ", support=" + support + ", send_status=" + send_status + ", msg='" + getMsg() + "'}";
    }

}
