package com.android.theme.xiu.model.req;

/**
 * 剩余免费次数请求 (and its report)
 */
public class LeaveCountReq extends BaseReq {
    private boolean vip;

    public LeaveCountReq(boolean vip) {
        this.vip = vip;
    }

}
