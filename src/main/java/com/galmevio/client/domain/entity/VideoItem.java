package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * 视频彩铃条目
 */
public class VideoItem implements Serializable {
    private String vrbt_id;
    private String name;
    private String httpUrl;
    private String image_url;
    private int index;

    public String getVrbt_id() {
        return vrbt_id;
    }

    public String getName() {
        return name;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
