package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

/**
 * 开通并设置第一步应答: the user, the operator found for the number, the carrier confirm page
 * (when the carrier wants one) and whether the ring is set as a tone.
 */
public class OpenSetRingResp extends BaseRingResp {
    private User user;
    private int operator_type;
    private String confirm_url;
    private boolean tone;
    private String show_msg;

    public User getUser() {
        return user;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public String getConfirm_url() {
        return confirm_url;
    }

    public boolean isTone() {
        return tone;
    }

    public String getShow_msg() {
        return show_msg;
    }
}
