/*
 * Mutable bean for one home-page card. It holds display fields such as background image, icon,
 * name, description and text colour, several id and type values, and up to five content lists
 * (pets, themes, templates, videos and widgets), each reachable through a plain getter and setter.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

public class QueryHomeCardInfo{

    private String bgImgUrl;
    /**
     * Numeric fields use Integer, so they are null when unset, and unboxing one into an int throws
     * NullPointerException.
     */
    private Integer columnsId;
    private String descText;
    private Integer enterId;
    private String iconUrl;
    private Integer id;
    private String name;
    /**
     * No list is created here; each stays null until its setter runs, and setters keep the
     * caller's list reference rather than copying it.
     */
    private List<PetInfo> petList;
    /**
     * Themes live in a field called subjectList holding ThemeInfo entries.
     */
    private List<ThemeInfo> subjectList;
    private List<TemplateInfo> templateList;
    /**
     * Colour is kept as text; its format is not checked here.
     */
    private String textColor;
    private Integer type;
    private List<Video> videoList;
    /**
     * Named widgetLis, and its accessors are getWidgetLis and setWidgetLis, so the property name
     * carries the same spelling.
     */
    private List<WidgetListInfo> widgetLis;

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public Integer getColumnsId() {
        return columnsId;
    }

    public String getDescText() {
        return descText;
    }

    public Integer getEnterId() {
        return enterId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PetInfo> getPetList() {
        return petList;
    }

    public List<ThemeInfo> getSubjectList() {
        return subjectList;
    }

    public List<TemplateInfo> getTemplateList() {
        return templateList;
    }

    public String getTextColor() {
        return textColor;
    }

    public Integer getType() {
        return type;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public List<WidgetListInfo> getWidgetLis() {
        return widgetLis;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setColumnsId(Integer columnsId) {
        this.columnsId = columnsId;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setEnterId(Integer enterId) {
        this.enterId = enterId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPetList(List<PetInfo> petList) {
        this.petList = petList;
    }

    public void setSubjectList(List<ThemeInfo> subjectList) {
        this.subjectList = subjectList;
    }

    public void setTemplateList(List<TemplateInfo> templateList) {
        this.templateList = templateList;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }

    public void setWidgetLis(List<WidgetListInfo> widgetLis) {
        this.widgetLis = widgetLis;
    }
}
