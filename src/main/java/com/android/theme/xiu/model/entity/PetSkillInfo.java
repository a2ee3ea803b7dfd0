/*
 * Mutable description of one pet skill: id, name, cover and desktop icon URLs, a skill
 * description, int type and vip values, a configuration string and a selection flag, all with
 * plain getters and setters.
 */
package com.android.theme.xiu.model.entity;

public class PetSkillInfo {
    private int id;
    private String name;// 名字
    private String coverUrl;// 封面
    private String deskIconUrl;// 桌面
    private String skillDesc;// 技能描述
    private int type;// 类型
    /**
     * vip is an int, not a boolean, so it can hold any value; this class gives no meaning to
     * particular numbers, and it defaults to 0.
     */
    private int vip;// vip
    /**
     * configInfo is kept as a raw String, and this class does no parsing of its content.
     */
    private String configInfo; // 配置信息
    private boolean isSelected;// 是否被选中

    public String getConfigInfo() {
        return configInfo;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDeskIconUrl() {
        return deskIconUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public int getType() {
        return type;
    }

    public int getVip() {
        return vip;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDeskIconUrl(String deskIconUrl) {
        this.deskIconUrl = deskIconUrl;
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

    public void setSkillDesc(String skillDesc) {
        this.skillDesc = skillDesc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
