/*
 * Groups the content for an amuse home screen: a latest item, a recommended item, and three lists
 * for the top, middle and bottom of the screen. It is a plain bean. The lists are stored and
 * returned by reference, and any field stays null until it is set.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

public class AmuseHomeInfo {

    private AmuseInfo latestAmuse;//最新
    private AmuseInfo recommendAmuse;
    /**
     * The three lists are named for their place on the screen; the bean keeps no rule on their
     * sizes or on overlap between them.
     */
    private List<AmuseInfo> topList;
    private List<AmuseInfo> bottomList;
    private List<AmuseInfo> middleList;


    public List<AmuseInfo> getBottomList() {
        return bottomList;
    }

    public AmuseInfo getLatestAmuse() {
        return latestAmuse;
    }

    public List<AmuseInfo> getMiddleList() {
        return middleList;
    }

    public AmuseInfo getRecommendAmuse() {
        return recommendAmuse;
    }

    public List<AmuseInfo> getTopList() {
        return topList;
    }

    public void setBottomList(List<AmuseInfo> bottomList) {
        this.bottomList = bottomList;
    }

    public void setLatestAmuse(AmuseInfo latestAmuse) {
        this.latestAmuse = latestAmuse;
    }

    public void setMiddleList(List<AmuseInfo> middleList) {
        this.middleList = middleList;
    }

    public void setRecommendAmuse(AmuseInfo recommendAmuse) {
        this.recommendAmuse = recommendAmuse;
    }

    public void setTopList(List<AmuseInfo> topList) {
        this.topList = topList;
    }
}
