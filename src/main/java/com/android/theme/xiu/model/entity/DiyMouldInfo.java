/*
 * Mutable description of a template: an int id and type, text for name, introduction, image
 * description and style code, a preview image URL, and a nested Video for its parameters. The
 * getters and setters store and return fields without checks.
 */
package com.android.theme.xiu.model.entity;

/**
 * describe：模板信息
 */
public class DiyMouldInfo {
    private int id;// 模板ID
    private String name;// 模板名称
    private String previewImgUrl;// 预览图地址
    /**
     * type is a plain int with no allowed values listed here, and it defaults to 0 when unset.
     */
    private int type;
    private String infoText;// 模板介绍
    private String imgDesc;// 图片描述
    private String styleCode;// 模板编号
    /**
     * diyVideo is stored and returned by reference, so changes made through the returned Video are
     * also seen through this object.
     */
    private Video diyVideo;// 模板参数

    public Video getDiyVideo() {
        return diyVideo;
    }

    public int getId() {
        return id;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getName() {
        return name;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public int getType() {
        return type;
    }

    public void setDiyVideo(Video diyVideo) {
        this.diyVideo = diyVideo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
