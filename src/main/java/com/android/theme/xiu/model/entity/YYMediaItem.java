/*
 * Serializable record for one picked media file, tracking its id, its path, whether it is a video
 * with its duration and resolution, and a mutable selection flag toggled through setSelect.
 */
package com.android.theme.xiu.model.entity;

import java.io.Serializable;

public class YYMediaItem implements Serializable {
    /**
     * The fixed UID keeps previously serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 8682674788506891598L;
    private String mimeType;
    private int photoId;
    private String mediaPath;
    private boolean select;//是否选中
    private boolean isVideo;//是不是视频标记
    private long durition;//视频时长
    private String resolution;

    /**
     * Shortcut for still images that delegates with duration 0, an empty resolution string and
     * isVideo false.
     */
    public YYMediaItem(int photoID, long photoDateAdded, String mediaPath) {
        this(photoID, photoDateAdded, mediaPath, 0, "", false);
    }

    public YYMediaItem(int photoID, long photoDateAdded, String mediaPath, long durition, String resolution, boolean isVideo) {
        this.photoId = photoID;
        this.mediaPath = mediaPath;
        // Every new item starts unselected whichever constructor is used, since neither signature
        // takes a selection argument.
        this.select = false;
        this.isVideo = isVideo;
        this.durition = durition;
        this.resolution = resolution;
    }

    public long getDurition() {
        return durition;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setDurition(long durition) {
        this.durition = durition;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    @Override
    public String toString() {
        // Prints only the id and the selection flag, e.g. PhotoItem [photoID=7, select=false], and
        // leaves out the path and video data.
        return "PhotoItem [photoID=" + photoId + ", select=" + select + "]";
    }

}
