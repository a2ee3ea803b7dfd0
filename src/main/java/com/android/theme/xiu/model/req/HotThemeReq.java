package com.android.theme.xiu.model.req;

/**
 * 热榜主题下的视频请求
 */
public class HotThemeReq extends BaseReq {
    private int themeId;

    public HotThemeReq(int themeId) {
        this.themeId = themeId;
    }

}
