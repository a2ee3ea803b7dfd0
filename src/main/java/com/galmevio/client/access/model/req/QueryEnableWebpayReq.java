package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 查询用户是否可以使用网页支付的请求
 */
public class QueryEnableWebpayReq extends BaseRingReq {

    public QueryEnableWebpayReq(String mobile) {
        this.mobile = mobile;
    }
}
