package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 设置移动彩铃第一步请求
 */
public class SetVrbtFirstStepReq extends BaseRingReq {

    public SetVrbtFirstStepReq(String mobile) {
        this.mobile = mobile;
    }
}
