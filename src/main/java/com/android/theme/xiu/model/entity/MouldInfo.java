/*
 * Describes a template with an id, a name, an image count and image, cover, video and source URLs.
 * It is either filled field by field through setters or built in one step from a Video by copying
 * that video's mould values.
 */
package com.android.theme.xiu.model.entity;

public class MouldInfo {
    private int id;
    private String name;
    private int imgCount;   //模板图片数量
    private String imageUrl;  //图片地址
    private String coverUrl;    //视频封面地址
    private String videoUrl;    //视频地址
    private String sourceUrl;

    public MouldInfo() {
    }

    /**
     * Copies each mould getter once, so later changes to the Video are not reflected; a null video
     * throws NullPointerException.
     */
    public MouldInfo(Video video) {
        this.id = video.getMouldId();
        this.name = video.getMouldName();
        this.imgCount = video.getMouldImgCount();
        this.imageUrl = video.getMouldImageUrl();
        this.coverUrl = video.getMouldCoverUrl();
        this.videoUrl = video.getMouldVideoUrl();
        this.sourceUrl = video.getMouldSourceUrl();
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImgCount() {
        return imgCount;
    }

    public String getName() {
        return name;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Takes an Integer that is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
