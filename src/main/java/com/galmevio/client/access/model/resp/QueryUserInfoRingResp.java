package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

/**
 * 查询铃声用户应答
 */
public class QueryUserInfoRingResp extends BaseRingResp {
    private User user;

    public User getUser() {
        return user;
    }
}
