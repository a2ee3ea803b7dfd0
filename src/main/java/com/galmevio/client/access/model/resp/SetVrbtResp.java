package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 最终设置移动彩铃应答
 */
public class SetVrbtResp extends BaseRingResp {
    private boolean successed;
    private String show_msg;

    public boolean isSuccessed() {
        return successed;
    }

    public String getShow_msg() {
        return show_msg;
    }

    @Override
    public String toString() {
        return "SetVrbtResp{successed=" + successed + ", show_msg='" + show_msg + "'}";
    }

}
