package com.android.theme.xiu.model.req;

/**
 * 按id查询视频请求
 */
public class QueryVideoReq extends BaseReq {
    private int id;

    public QueryVideoReq(int id) {
        this.id = id;
    }

}
