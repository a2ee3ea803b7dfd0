package com.android.theme.xiu.model.req;

/**
 * 热门话题分页请求 (20 a page)
 */
public class HotTopicReq extends BaseQueryReq {

    public HotTopicReq(Integer pageIndex) {
        super(pageIndex, 20);
    }

}
