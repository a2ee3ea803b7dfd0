/*
 * Records a collected video as a flat copy of a Video's fields, tagged with the user's mobile. The
 * two-argument constructor takes a snapshot: each field is copied once. Because every field is a
 * String or primitive, later reassignments on the Video do not reach this object. The empty
 * constructor leaves all fields null or zero for setter-based filling. Unlike UserCreate, it keeps
 * the video's time but not its video type.
 */
package com.android.theme.xiu.model.entity;

public class UserCollect {
    private String mobile;
    private int videoId;
    private String videoCode;
    private String videoName;
    private String videoAuthor;
    private String videoCover;
    private String videoCoverGif;
    /**
     * Plain int code copied from Video.getShowType(); no values are defined here.
     */
    private int videoShowType;//视频显示类型
    private int videoSource;//视频来源
    private String videoUrl;
    /**
     * videoOverlayUrl, like localUrl below, has no getter or setter in this class. Only the Video
     * constructor fills it, and it stays null after the empty constructor.
     */
    private String videoOverlayUrl;//视频叠加文件播放地址;
    private String m3u8Url;
    /**
     * Taken from video.getTime() in the Video constructor rather than from a clock read here.
     * After the empty constructor it is 0 until setTime is called.
     */
    private long time;  //创建时间
    private String localUrl;

    /**
     * Leaves mobile and every video field null or 0, so each needed value must then go through its
     * setter.
     */
    public UserCollect() {
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public String getMobile() {
        return mobile;
    }

    public long getTime() {
        return time;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTime(long time) {
        this.time = time;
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

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Calls a getter on video for every field except mobile, so video must not be null. Mobile is
     * stored as given, null included, and no value is trimmed or validated.
     */
    public UserCollect(String mobile, Video video) {
        this.mobile = mobile;
        this.videoId = video.getId();
        this.videoCode = video.getVideoCode();
        this.videoName = video.getName();
        this.videoAuthor = video.getCreator();
        this.videoCover = video.getCover();
        this.videoCoverGif = video.getCoverGif();
        this.videoShowType = video.getShowType();
        this.videoSource = video.getSource();
        this.videoUrl = video.getVideoUrl();
        this.videoOverlayUrl = video.getVideoOverlayUrl();
        this.m3u8Url = video.getM3u8Url();
        this.time = video.getTime();
        this.localUrl = video.getLocalUrl();
    }
}
