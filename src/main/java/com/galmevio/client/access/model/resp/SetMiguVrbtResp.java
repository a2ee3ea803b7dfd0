/*
 * Records a success flag and a display message in fields of its own, beside whatever BaseRingResp
 * holds.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class SetMiguVrbtResp extends BaseRingResp {
    private String show_msg;
    private boolean successed;

    public SetMiguVrbtResp() {
    }

    /**
     * Unlike the sibling responses, the arguments are not passed to BaseRingResp; its no-argument
     * constructor runs, and only successed and show_msg are set.
     */
    public SetMiguVrbtResp(boolean successed, String show_msg) {
        this.successed = successed;
        this.show_msg = show_msg;
    }

    public String getShow_msg() {
        return this.show_msg;
    }

    public boolean isSuccessed() {
        return this.successed;
    }

    public void setShow_msg(String showMsg) {
        this.show_msg = showMsg;
    }

    public void setSuccessed(boolean success) {
        this.successed = success;
    }

    /**
     * Prints only successed and show_msg, in that order, and none of the base class state.
     */
    public String toString() {
        return "SetMiguVrbtResp{successed=" + this.successed + ", show_msg='" + this.show_msg + '\'' + '}';
    }
}
