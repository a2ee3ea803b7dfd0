/*
 * Serializable holder for one home-page function entry: ids, a name, cover and icon URLs, text
 * fields, a Video, an ad cover and ad play URL, and a colour pair. Only startColor and endColor
 * have defaults; the other fields start as null, 0 or false.
 */
package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * describe：首页功能推荐
 */
public class HomeFunctionInfo implements Serializable {
    private int columnsId;// 分类ID
    private int id;
    private String name;// 名称
    private String coverUrl;// 封面地址
    private String iconUrl;// icon图地址
    private String descText;// 描述文案
    private String abilityDesc;// 功能描述
    /**
     * type is a bare int with no listed values here, and it defaults to 0.
     */
    private int type;
    private String abilityImgUrl;// 功能展示图

    /**
     * isSelected has no access modifier, so code in the same package can change it directly as
     * well as through setSelected.
     */
    boolean isSelected;// 是否选中
    /**
     * Because this class is Serializable, a non-null videoInfo must hold a serializable Video;
     * otherwise Java serialization of this object throws NotSerializableException.
     */
    private Video videoInfo;
    private String advCoverUrl;
    private String advPlayUrl;

    /**
     * startColor and endColor start as #RRGGBB hex strings, so a new instance has usable colours
     * before any setter runs. A setter that passes null or a malformed string replaces the default
     * without any check here.
     */
    private String startColor = "#5BD19F";
    private String endColor = "#FFFFFF";

    public String getAbilityDesc() {
        return abilityDesc;
    }

    public String getAbilityImgUrl() {
        return abilityImgUrl;
    }

    public String getAdvCoverUrl() {
        return advCoverUrl;
    }

    public String getAdvPlayUrl() {
        return advPlayUrl;
    }

    public int getColumnsId() {
        return columnsId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescText() {
        return descText;
    }

    public String getEndColor() {
        return endColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartColor() {
        return startColor;
    }

    public int getType() {
        return type;
    }

    public Video getVideoInfo() {
        return videoInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAbilityDesc(String abilityDesc) {
        this.abilityDesc = abilityDesc;
    }

    public void setAbilityImgUrl(String abilityImgUrl) {
        this.abilityImgUrl = abilityImgUrl;
    }

    public void setAdvCoverUrl(String advCoverUrl) {
        this.advCoverUrl = advCoverUrl;
    }

    public void setAdvPlayUrl(String advPlayUrl) {
        this.advPlayUrl = advPlayUrl;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoInfo(Video videoInfo) {
        this.videoInfo = videoInfo;
    }
}
