package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 查询详情套餐入口请求
 */
public class QueryDetailMealEnterReq extends BaseRingReq {
    private int order_scene;

    public QueryDetailMealEnterReq(String mobile, int order_scene) {
        this.mobile = mobile;
        this.order_scene = order_scene;
    }
}
