/*
 * Records a video a user created, flattened from a Video plus the owner's mobile. The Video
 * constructor sets all fourteen fields in one pass. The empty constructor leaves them null or 0
 * for the setters to fill. Compared with UserCollect, it carries the video type but not a time. It
 * also exposes localUrl through accessors, while videoOverlayUrl has none.
 */
package com.android.theme.xiu.model.entity;

public class UserCreate {

    private String mobile;
    private int videoId;
    private String videoCode;
    private String videoName;
    private String videoAuthor;
    /**
     * Int code copied from Video.getVideoType(); it defaults to 0 after the empty constructor.
     */
    private int videoType;//视频类型
    private String videoCover;
    private String videoCoverGif;
    private String videoUrl;
    private int videoShowType;//视频显示类型
    private int videoSource;//视频来源
    /**
     * No getter or setter exists for videoOverlayUrl. It is set only by the Video constructor and
     * stays null after the empty one.
     */
    private String videoOverlayUrl;//视频叠加文件播放地址;
    private String m3u8Url;
    /**
     * Unlike in UserCollect, localUrl has both accessors here. It can therefore be set or replaced
     * after construction.
     */
    private String localUrl;


    /**
     * Every field starts as null or 0. Callers fill what they need through the setters before use.
     */
    public UserCreate() {
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVideoAuthor() {
        return videoAuthor;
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

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getVideoShowType() {
        return videoShowType;
    }

    public int getVideoSource() {
        return videoSource;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVideoAuthor(String videoAuthor) {
        this.videoAuthor = videoAuthor;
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

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoShowType(int videoShowType) {
        this.videoShowType = videoShowType;
    }

    public void setVideoSource(int videoSource) {
        this.videoSource = videoSource;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Calls a getter on video for each field but mobile, so video must not be null. The values are
     * copied once, and later reassignments on the Video are not seen here.
     */
    public UserCreate(String mobile, Video video) {
        this.mobile = mobile;
        this.videoId = video.getId();
        this.videoCode = video.getVideoCode();
        this.localUrl = video.getLocalUrl();
        this.videoName = video.getName();
        this.videoAuthor = video.getCreator();
        this.videoType = video.getVideoType();
        this.videoCover = video.getCover();
        this.videoCoverGif = video.getCoverGif();
        this.videoShowType = video.getShowType();
        this.videoSource = video.getSource();
        this.videoUrl = video.getVideoUrl();
        this.videoOverlayUrl = video.getVideoOverlayUrl();
        this.m3u8Url = video.getM3u8Url();
    }
}
