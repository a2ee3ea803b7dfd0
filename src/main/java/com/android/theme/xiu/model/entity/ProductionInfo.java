/*
 * Serializable bean for one user production: a video with its URLs, covers, counts, category,
 * review result and type codes, each behind a plain getter and setter; ProductionResult carries a
 * list of these.
 */
package com.android.theme.xiu.model.entity;

import java.io.Serializable;

public class ProductionInfo implements Serializable {
    /**
     * Review outcome as an int code; unqualifyReason holds accompanying text, and neither is
     * checked against the other here.
     */
    private int checkResult;      //检测结果
    /**
     * Like and play counts are Strings, so callers doing arithmetic must parse them first.
     */
    private String likeCount;
    /**
     * Path on the device, kept separate from the remote videoUrl, videoM3u8Url and videoAacUrl
     * fields.
     */
    private String localUrl; //本地路径
    private String mediaId;
    /**
     * permission, productionType, videoShowType and videoType are int codes that default to 0 when
     * absent.
     */
    private int permission;
    private String playCount;
    private int productionType;
    private String shareUrl;
    /**
     * Null unless set; nothing here clears it when checkResult changes.
     */
    private String unqualifyReason;
    private String videoAacUrl;  //音频 aac 地址
    private String videoAuthor;
    private String videoCategory;
    /**
     * videoCategory holds the category name as text and videoCategoryId its number; setting one
     * does not update the other.
     */
    private int videoCategoryId;
    private String videoCode; //视频code
    private String videoCover;
    /**
     * Three cover variants (static, GIF and WebP) are stored independently, and any may be null.
     */
    private String videoCoverGif;    //动态封面
    private String videoCoverWebp;    //动态封面
    /**
     * Kept as an int; its unit is not fixed by this class.
     */
    private int videoDuration;    //视频时长
    /**
     * videoId is an int while mediaId and videoCode are Strings, so ids of each kind are compared
     * differently.
     */
    private int videoId;
    private String videoM3u8Url;//m3u8 视频地址
    private String videoName; //视频名
    private String videoOverlayUrl;
    private int videoShowType;
    private int videoType;
    private String videoUrl; //视频地址

    /**
     * Getters return the stored values directly; unset Strings come back null and unset ints as 0.
     */
    public int getCheckResult() {
        return checkResult;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getPermission() {
        return permission;
    }

    public String getPlayCount() {
        return playCount;
    }

    /**
     * Accessor names use production_type while the field is productionType, so the property seen
     * through these methods is production_type.
     */
    public int getProduction_type() {
        return productionType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getUnqualifyReason() {
        return unqualifyReason;
    }

    public String getVideoAacUrl() {
        return videoAacUrl;
    }

    public String getVideoAuthor() {
        return videoAuthor;
    }

    public String getVideoCategory() {
        return videoCategory;
    }

    public int getVideoCategoryId() {
        return videoCategoryId;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoCoverGif() {
        return videoCoverGif;
    }

    public String getVideoCoverWebp() {
        return videoCoverWebp;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoM3u8Url() {
        return videoM3u8Url;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoOverlayUrl() {
        return videoOverlayUrl;
    }

    public int getVideoShowType() {
        return videoShowType;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Setters store values as given with no validation, so empty strings and negative numbers pass
     * through unchanged.
     */
    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public void setProduction_type(int productionType) {
        this.productionType = productionType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUnqualifyReason(String unqualifyReason) {
        this.unqualifyReason = unqualifyReason;
    }

    public void setVideoAacUrl(String videoAacUrl) {
        this.videoAacUrl = videoAacUrl;
    }

    public void setVideoAuthor(String videoAuthor) {
        this.videoAuthor = videoAuthor;
    }

    public void setVideoCategory(String videoCategory) {
        this.videoCategory = videoCategory;
    }

    public void setVideoCategoryId(int videoCategoryId) {
        this.videoCategoryId = videoCategoryId;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoCoverGif(String videoCoverGif) {
        this.videoCoverGif = videoCoverGif;
    }

    public void setVideoCoverWebp(String videoCoverWebp) {
        this.videoCoverWebp = videoCoverWebp;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoM3u8Url(String videoM3u8Url) {
        this.videoM3u8Url = videoM3u8Url;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoOverlayUrl(String videoOverlayUrl) {
        this.videoOverlayUrl = videoOverlayUrl;
    }

    public void setVideoShowType(int videoShowType) {
        this.videoShowType = videoShowType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
