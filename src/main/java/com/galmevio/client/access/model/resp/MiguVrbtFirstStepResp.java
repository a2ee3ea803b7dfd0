/*
 * Holds two independent flags, support and vrbt_vip, each read through an is-prefixed getter; both
 * start false.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class MiguVrbtFirstStepResp extends BaseRingResp {
    private boolean support;
    private boolean vrbt_vip;

    public MiguVrbtFirstStepResp() {}

    /**
     * Passes the boolean and message to BaseRingResp only; neither flag is touched, so both read
     * false until set.
     */
    public MiguVrbtFirstStepResp(boolean flag, String msg) {
        super(flag, msg);
    }

    public boolean isSupport() {
        return this.support;
    }

    public boolean isVrbt_vip() {
        return this.vrbt_vip;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public void setVrbt_vip(boolean vrbtVip) {
        this.vrbt_vip = vrbtVip;
    }

    public String toString() {
        return "MiguVrbtFirstStepResp{support=" + this.support + ", vrbt_vip=" + this.vrbt_vip + '}';
    }
}
