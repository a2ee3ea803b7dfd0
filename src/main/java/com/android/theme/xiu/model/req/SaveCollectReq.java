/*
 * Request to save a video to the collection, built by copying the fields of a Video entity into
 * flat, video-prefixed fields. The constructor is the only way to build one, so every request
 * starts as a snapshot of one Video. The getters and setters then read or adjust single values
 * before the request is sent, and later edits to the Video do not reach a request that is already
 * built.
 */
package com.android.theme.xiu.model.req;

import com.android.theme.xiu.model.entity.Video;

/**
 * 保存收藏
 *
 */
public class SaveCollectReq extends BaseReq {
    /**
     * serialVersionUID is held at 1, so the serialized form of this class carries a fixed version
     * number.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private int videoId;
    /**
     * 视频Code
     */
    private String videoCode;
    /**
     * 视频名称
     */
    private String videoName;
    /**
     * 视频创作者
     */
    private String videoAuthor;
    /**
     * 视频封面
     */
    private String videoCover;
    /**
     * 视频封面Gif路径
     */
    private String videoCoverGif;
    /**
     * 视频显示类型
     */
    private int videoShowType;

    /**
     * 视频来源
     */
    private int videoSource;

    /**
     * 视频连接
     */
    private String videoUrl;

    /**
     * 视频叠加层链接
     */
    private String videoOverlayUrl;

    /**
     * 视频 m3u8 类型链接
     */
    private String m3u8Url;

    /**
     * long 类型时间戳
     */
    private long time;

    /**
     * 本地视频文件链接
     */
    private String localUrl;

    /**
     * 视频类型
     */
    private int videoType;
    /**
     * Needs a non-null video, since the first line already calls video.getId(). Several names
     * differ between the two sides and must be kept in step when either one changes: getName goes
     * to videoName, getCreator to videoAuthor, getShowType to videoShowType, getSource to
     * videoSource and getType to videoType.
     */
    public SaveCollectReq(Video video) {
        this.videoId=video.getId();
        this.videoCode=video.getVideoCode();
        this.videoName=video.getName();
        this.videoAuthor=video.getCreator();
        this.videoCover=video.getCover();
        this.videoCoverGif=video.getCoverGif();
        this.videoShowType=video.getShowType();
        this.videoSource=video.getSource();
        this.videoUrl=video.getVideoUrl();
        this.videoOverlayUrl=video.getVideoOverlayUrl();
        this.m3u8Url=video.getM3u8Url();
        // time is a long copied as is, so the timestamp keeps its full range with no narrowing.
        this.time=video.getTime();
        // Any copied value, such as localUrl, can be replaced afterwards through its setter; the
        // change stays in this request and is not written back to the Video.
        this.localUrl=video.getLocalUrl();
        this.videoType=video.getType();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getM3u8Url() {
        return m3u8Url;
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

    public String getVideoOverlayUrl() {
        return videoOverlayUrl;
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

    public void setVideoOverlayUrl(String videoOverlayUrl) {
        this.videoOverlayUrl = videoOverlayUrl;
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
}
