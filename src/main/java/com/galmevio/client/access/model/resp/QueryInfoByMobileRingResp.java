package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

/**
 * 根据手机号查询用户应答
 */
public class QueryInfoByMobileRingResp extends BaseRingResp {
    private User user;

    public User getUser() {
        return user;
    }
}
