package com.android.theme.xiu.model.req;

/**
 * 热点视频分页请求
 */
public class HotSpotVideoReq extends BaseQueryReq {
    private int hotspotId;

    public HotSpotVideoReq(Integer pageIndex, Integer pageSize, int hotspotId) {
        super(pageIndex, pageSize);
        this.hotspotId = hotspotId;
    }

}
