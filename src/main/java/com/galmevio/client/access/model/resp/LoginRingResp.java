package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

/**
 * 登录应答: the signed-in user.
 */
public class LoginRingResp extends BaseRingResp {
    private User user;

    public User getUser() {
        return user;
    }
}
