/*
 * Holds a total count beside a list of Video items; total_count is stored separately, so it need
 * not equal the list's size, and the list may be null.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

/**
 * describe：创作者作品集合
 */
public class CreatorProduction {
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
