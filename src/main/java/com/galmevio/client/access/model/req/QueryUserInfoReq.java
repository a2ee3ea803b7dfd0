package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 查询用户信息请求: by phone number (ordering and sign-in scenes) or by user id.
 */
public class QueryUserInfoReq extends BaseRingReq {
    private int order_from;
    private int login_type;
    private String ring_id;
    private String user_id;

    public QueryUserInfoReq(String mobile, int order_from, int login_type, String ring_id) {
        this.mobile = mobile;
        this.order_from = order_from;
        this.login_type = login_type;
        this.ring_id = ring_id;
    }

    public QueryUserInfoReq(String user_id) {
        this.user_id = user_id;
    }
}
