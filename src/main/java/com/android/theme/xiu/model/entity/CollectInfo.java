/*
 * Mutable record of one collected item: an int id and videoId, cover and share URL strings, and a
 * like count. The accessors only store and return fields.
 */
package com.android.theme.xiu.model.entity;

public class CollectInfo {
    private String cover;
    private int id;
    /**
     * likeCount is held as a String, not a number, so any arithmetic on it needs parsing first,
     * and it is null until set.
     */
    private String likeCount;
    private String shareUrl;
    private int videoId;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
