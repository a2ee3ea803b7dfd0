package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

/**
 * 校验设置彩铃验证码应答
 */
public class ValidateVrbtResp extends BaseRingResp {
    private boolean validate_status;
    private User user;

    public boolean isValidate_status() {
        return validate_status;
    }

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "ValidateVrbtResp{flag=" + isFlag() + ", validate_status=" + validate_status + ", msg='" + getMsg() + "'}";
    }

}
