package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 上报投放数据应答: adid is the attributed ad id, if any.
 */
public class SaveMarketDataResp extends BaseRingResp {
    private String adid;

    public String getAdid() {
        return adid;
    }
}
