package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 查询用户续费协议请求
 */
public class QueryUserContractReq extends BaseRingReq {

    public QueryUserContractReq(String mobile) {
        this.mobile = mobile;
    }
}
