package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * 咪咕视频彩铃子视频
 */
public class SubVideoInfo implements Serializable {
    private int id;
    private String name;
    private String playUrl;
    private String cover;
    private String author;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getAuthor() {
        return author;
    }

}
