/*
 * Serializable result of a same-style query: a list of videos plus a total count.
 */
package com.android.theme.xiu.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: SameVideo
 * @Description: 获取同款的返回实体
 */
public class SameVideo implements Serializable {
    /**
     * Stored apart from video_list, so it may differ from the list's size.
     */
    private int total_count;
    private List<Video> video_list;

    public int getTotal_count() {
        return total_count;
    }

    public List<Video> getVideo_list() {
        return video_list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setVideo_list(List<Video> video_list) {
        this.video_list = video_list;
    }
}
