/*
 * Reports the user's VIP status and the second-day and seven-day flags from DeviceInfo, all
 * captured at construction.
 */
package com.android.theme.xiu.model.req;

import com.galmevio.client.domain.entity.User;

import app.util2.DeviceInfo;

/**
 * 保存用户请求信息
 */
public class UserInfoReq extends BaseReq {
    private static final long serialVersionUID = 1L;

    private boolean vip_user;
    private boolean second_day_user;
    private boolean seven_day_user;

    /**
     * Reads vip_user from the given User, which must be non-null, and reads the two day flags from
     * the DeviceInfo singleton. Later changes in either source are not reflected in this request.
     */
    public UserInfoReq(User user) {
        this.vip_user = user.isVip_user();
        this.second_day_user = DeviceInfo.getInstance().isSecondDay();
        this.seven_day_user = DeviceInfo.getInstance().isSevenDay();
    }

    public boolean getSecond_day_user() {
        return second_day_user;
    }

    public boolean getSeven_day_user() {
        return seven_day_user;
    }

    public boolean getVip_user() {
        return vip_user;
    }

    public void setSecond_day_user(boolean second_day_user) {
        this.second_day_user = second_day_user;
    }

    public void setSeven_day_user(boolean seven_day_user) {
        this.seven_day_user = seven_day_user;
    }

    public void setVip_user(boolean vip_user) {
        this.vip_user = vip_user;
    }

}
