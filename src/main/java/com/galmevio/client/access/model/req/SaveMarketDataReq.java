package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 上报投放数据请求: the moment (event) and an optional value.
 */
public class SaveMarketDataReq extends BaseRingReq {
    private String event;
    private String value;

    public SaveMarketDataReq(String event) {
        this.event = event;
    }

    public SaveMarketDataReq(String event, String value) {
        this.event = event;
        this.value = value;
    }

}
