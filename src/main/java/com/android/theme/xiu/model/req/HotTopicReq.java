package com.android.theme.xiu.model.req;

/**
 * 话题视频请求: the videos of one topic, by the topic's id (the first page of 20).
 */
public class HotTopicReq extends BaseQueryReq {
    private int topicId;

    public HotTopicReq(int topicId) {
        super(1, 20);
        this.topicId = topicId;
    }
}
