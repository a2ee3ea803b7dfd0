package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 联通设置彩铃请求 (the number is the mobile of BaseRingReq).
 */
public class UnicomOpenSetVrbtReq extends BaseRingReq {
    private String vrbt_id;

    public UnicomOpenSetVrbtReq(String mobile, String vrbt_id) {
        setMobile(mobile);
        this.vrbt_id = vrbt_id;
    }

    public String getVrbt_id() {
        return vrbt_id;
    }
}
