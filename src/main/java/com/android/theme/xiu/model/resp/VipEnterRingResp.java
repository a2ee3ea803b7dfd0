/*
 * Extends BaseRingResp with a show_vip_enter value, read and written through a plain getter and
 * setter.
 */
package com.android.theme.xiu.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class VipEnterRingResp extends BaseRingResp{

    /**
     * This is a boxed Boolean that starts null, so callers that unbox it must check for null
     * first.
     */
    private Boolean show_vip_enter;

    public VipEnterRingResp(boolean flag, String msg) {
        super(flag, msg);
    }

    public VipEnterRingResp() {
    }

    public Boolean getShow_vip_enter() {
        return show_vip_enter;
    }

    public void setShow_vip_enter(Boolean show_vip_enter) {
        this.show_vip_enter = show_vip_enter;
    }
}
