/*
 * Mutable, serializable bean for a hot theme. It holds an id, a name, a cover image URL, a
 * popularity value kept as text, a list of videos and a count of remaining videos, each read and
 * written through a plain getter and setter with no validation.
 */
package com.android.theme.xiu.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: HotThemeInfo
 * @Description: 热门主题的数据结构
 */
public class HotThemeInfo implements Serializable {
    private int id;
    private String name;
    private String coverImgUrl;//图片url
    private String hot;
    /**
     * The setter and getter hand over the same list reference, so changes made through either side
     * show up in the other; it stays null until set.
     */
    private List<Video> videoList;
    private int remainVideoCount;

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRemainVideoCount() {
        return remainVideoCount;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemainVideoCount(int remainVideoCount) {
        this.remainVideoCount = remainVideoCount;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }

    @Override
    public String toString() {
        // Quotes the string fields but not videoList, whose text comes from the list's own
        // toString.
        return "HotThemeInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", coverImgUrl='" + coverImgUrl + '\'' +
                ", hot='" + hot + '\'' +
                ", videoList=" + videoList +
                ", remainVideoCount=" + remainVideoCount +
                '}';
    }
}
