/*
 * Holds one ranking: an id, a name, a detail image URL and the list of videos it contains, each
 * through a plain getter and setter.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

/**
 * @Title: QueryRankInfo
 * @Description: 排行榜的数据结构
 */
public class QueryRankInfo {
    private String rankDetailImgUrl;
    private int rankId;
    private String rankName;
    /**
     * Stays null until set; the setter and getter share the same list reference, so no defensive
     * copy is made.
     */
    private List<Video> videoList;

    public String getRankDetailImgUrl() {
        return rankDetailImgUrl;
    }

    public int getRankId() {
        return rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setRankDetailImgUrl(String rankDetailImgUrl) {
        this.rankDetailImgUrl = rankDetailImgUrl;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }
}
