/*
 * Mutable description of a pet: id, name, a description, a selection flag, and URL strings for
 * cover, background, animation, bgPagUrl, topPagUrl, resources, card mask and card background. The
 * constructor fills eight of these; cardMaskUrl, cardBgUrl, descText and isSelected stay null or
 * false until their setters run.
 */
package com.android.theme.xiu.model.entity;

public class PetInfo {
    private int id;
    private String name;// 名字
    private String coverUrl;// 封面
    private String bgUrl;// 底部背景图
    private String gifUrl;// 动画图地址
    private String bgPagUrl;// 背景pag
    private String topPagUrl;// 上部pag
    /**
     * resourceUrl is a single string, and this class does nothing to split or unpack it.
     */
    private String resourceUrl;// 所有用到的资源
    private String cardMaskUrl;// 宠物卡片遮罩
    private String cardBgUrl;// 卡片背景
    /**
     * Each instance keeps its own flag, and nothing here clears it on other PetInfo objects, so
     * keeping a single selection across a list is up to the caller.
     */
    private boolean isSelected;
    private String descText;// 描述文案

    /**
     * There is no no-argument constructor, so every PetInfo needs all eight values up front;
     * nothing is validated, and null URLs are stored as given.
     */
    public PetInfo(int id, String name, String coverUrl, String bgUrl, String gifUrl, String bgPagUrl, String topPagUrl, String resourceUrl) {
        this.id = id;
        this.name = name;
        this.coverUrl = coverUrl;
        this.bgUrl = bgUrl;
        this.gifUrl = gifUrl;
        this.bgPagUrl = bgPagUrl;
        this.topPagUrl = topPagUrl;
        this.resourceUrl = resourceUrl;
    }

    public String getBgPagUrl() {
        return bgPagUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getCardBgUrl() {
        return cardBgUrl;
    }

    public String getCardMaskUrl() {
        return cardMaskUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescText() {
        return descText;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getTopPagUrl() {
        return topPagUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBgPagUrl(String bgPagUrl) {
        this.bgPagUrl = bgPagUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setCardBgUrl(String cardBgUrl) {
        this.cardBgUrl = cardBgUrl;
    }

    public void setCardMaskUrl(String cardMaskUrl) {
        this.cardMaskUrl = cardMaskUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTopPagUrl(String topPagUrl) {
        this.topPagUrl = topPagUrl;
    }
}
