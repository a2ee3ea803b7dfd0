package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

/**
 * 校验验证码并开通铃音应答
 */
public class VerifyOpenForToneRingResp extends BaseRingResp {
    private User user;

    public User getUser() {
        return user;
    }
}
