package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 设置移动彩铃第一步应答: whether the number is supported and already a video ringback member.
 */
public class SetVrbtFirstStepResp extends BaseRingResp {
    private boolean support;
    private boolean vrbt_vip;

    public boolean isSupport() {
        return support;
    }

    public boolean isVrbt_vip() {
        return vrbt_vip;
    }

    @Override
    public String toString() {
        return "SetVrbtFirstStepResp{flag=" + isFlag() + ", support=" + support + ", vrbt_vip=" + vrbt_vip + ", msg='" + getMsg() + "'}";
    }

}
