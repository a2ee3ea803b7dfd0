package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

/**
 * 设置彩铃应答: the user after the order and the carrier confirm page, if any.
 */
public class SetCrbtRingResp extends BaseRingResp {
    private User user;
    private String confirm_url;

    public User getUser() {
        return user;
    }

    public String getConfirm_url() {
        return confirm_url;
    }
}
