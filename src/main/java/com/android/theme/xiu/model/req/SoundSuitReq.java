package com.android.theme.xiu.model.req;

/**
 * 充电套装分页请求
 */
public class SoundSuitReq extends BaseQueryReq {
    private int type;

    public SoundSuitReq(Integer pageIndex, Integer pageSize, int type) {
        super(pageIndex, pageSize);
        this.type = type;
    }

}
