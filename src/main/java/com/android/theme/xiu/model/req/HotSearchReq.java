package com.android.theme.xiu.model.req;

/**
 * 热搜列表请求
 */
public class HotSearchReq extends BaseReq {
    private int type;

    public HotSearchReq(int type) {
        this.type = type;
    }

}
