package com.android.theme.xiu.model.req;

/**
 * 推荐视频请求: by category, or similar to a video (paged).
 */
public class RecommendVideoReq extends BaseQueryReq {
    private int categoryId;
    private int videoId;

    public RecommendVideoReq(int categoryId) {
        this.categoryId = categoryId;
    }

    public RecommendVideoReq(int videoId, Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
        this.videoId = videoId;
    }

}
