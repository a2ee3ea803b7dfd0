package com.android.theme.xiu.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 趣味入口: a fun feature with its videos.
 */
public class AmuseInfo implements Serializable {
    private int id;
    private String name;
    private int type;
    private String iconUrl;
    private String descInfo;
    private List<Video> videoList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    @Override
    public String toString() {
        return "AmuseInfo{id=" + id + ", name='" + name + "', type=" + type + "}";
    }

}
