/*
 * Mutable bean describing an in-app advertisement: resource and column ids, image and video URLs,
 * a resource type, an ability type, name and id, button text and an attached Video. All are
 * exposed through plain getters and setters with no checks or defaults beyond Java's zero and
 * null.
 */
package com.android.theme.xiu.model.entity;

/**
 * @Title: InnerAdvertise
 * @Description: 内部广告
 */
public class InnerAdvertise {
    /**
     * Kept as a String while every other id here is an int.
     */
    private String resId;
    private int columnsId;
    private String imgUrl;
    private String videoUrl;
    /**
     * resType and abilityType default to 0 when never set, so 0 cannot be told apart from an unset
     * value.
     */
    private int resType;
    private int abilityType;
    private String abilityName;
    private int abilityId;
    private String buttonText;
    /**
     * Exposed as the "video" property: getVideo and setVideo read and write this field, and no
     * accessor is named getVideoInfo.
     */
    private Video videoInfo;

    public int getAbilityId() {
        return abilityId;
    }

    public String getAbilityName() {
        return abilityName;
    }

    public int getAbilityType() {
        return abilityType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getColumnsId() {
        return columnsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getResId() {
        return resId;
    }

    public int getResType() {
        return resType;
    }

    public Video getVideo() {
        return videoInfo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setAbilityName(String abilityName) {
        this.abilityName = abilityName;
    }

    public void setAbilityType(int abilityType) {
        this.abilityType = abilityType;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setVideo(Video videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
