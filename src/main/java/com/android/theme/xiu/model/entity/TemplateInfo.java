/*
 * Holds one template's metadata, its display flags and a list of TemplateLayerInfo layers as a
 * Serializable bean. Every member is a plain accessor, so values are stored and returned exactly
 * as given. A layer taken from layerList can be turned into a TemplateObjectInfo through
 * TemplateObjectInfo.copyFromInfo, which copies that layer's position, text and style values.
 */
package com.android.theme.xiu.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;
import java.util.List;

/**
 * equals and hashCode are not overridden, so two instances that share an id are still distinct
 * entries in sets and maps.
 */
public class TemplateInfo implements Serializable {
    private int id;
    private String name;
    private String styleCode;
    /**
     * Null until set; getLayerList hands back this same list reference, so changes a caller makes
     * to it show up in this object.
     */
    private List<TemplateLayerInfo> layerList;
    private String infoText;
    private int bizType;
    private String coverImgUrl;//封面imgurl
    private String pagFileUrl;//pag动效地址
    private String imgDesc;//图片描述
    /**
     * Stored next to the template data; no method in this class reads or checks it.
     */
    private TTFeedAd ttFeedAd;//广告
    private int type;
    private String liveCoverImgUrl;
    private boolean isSelected;
    /**
     * Set independently of showVipExclusive: neither setter updates the other, so a template can
     * be exclusive with its label hidden, or the reverse.
     */
    private boolean vipExclusive;//是否是会员专享
    private boolean showVipExclusive;//是否展示会员专享标签
    /**
     * Uses the same Video type as SoundItem.videoInfo and is likewise stored without any check.
     */
    private Video diyVideo;//DIY视频

    public void setShowVipExclusive(boolean showVipExclusive) {
        this.showVipExclusive = showVipExclusive;
    }

    public boolean isShowVipExclusive() {
        return showVipExclusive;
    }

    public boolean isVipExclusive() {
        return vipExclusive;
    }

    public void setVipExclusive(boolean vipExclusive) {
        this.vipExclusive = vipExclusive;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLiveCoverImgUrl() {
        return liveCoverImgUrl;
    }

    public void setLiveCoverImgUrl(String liveCoverImgUrl) {
        this.liveCoverImgUrl = liveCoverImgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public String getPagFileUrl() {
        return pagFileUrl;
    }

    public void setPagFileUrl(String pagFileUrl) {
        this.pagFileUrl = pagFileUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public List<TemplateLayerInfo> getLayerList() {
        return layerList;
    }

    public void setLayerList(List<TemplateLayerInfo> layerList) {
        this.layerList = layerList;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public Video getDiyVideo() {
        return diyVideo;
    }

    public void setDiyVideo(Video diyVideo) {
        this.diyVideo = diyVideo;
    }
}
