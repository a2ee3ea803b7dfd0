/*
 * Describes one tab by its label and its normal and selected icons, held either as int icon values
 * or as URL strings; isRemote records which of the two pairs the constructor filled.
 */
package com.android.theme.xiu.model.entity;

public class TabItem {

    private String name;
    private int icon;
    private int selectIcon;
    private String iconUrl;
    private String selectIconUrl;
    private boolean isRemote;

    public boolean isRemote() {
        return isRemote;
    }

    /**
     * Changing the flag neither clears nor fills either icon pair, so it can end up disagreeing
     * with what the constructor stored.
     */
    public void setRemote(boolean remote) {
        isRemote = remote;
    }

    /**
     * Int form: iconUrl and selectIconUrl stay null and isRemote is false.
     */
    public TabItem(String name, int icon, int selectIcon) {
        this.name = name;
        this.icon = icon;
        this.selectIcon = selectIcon;
        this.isRemote = false;
    }

    /**
     * URL form: icon and selectIcon stay 0 and isRemote is true.
     */
    public TabItem(String name, String iconUrl, String selectIconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.selectIconUrl = selectIconUrl;
        this.isRemote = true;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return this.icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getSelectIcon() {
        return this.selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSelectIconUrl() {
        return selectIconUrl;
    }

    public void setSelectIconUrl(String selectIconUrl) {
        this.selectIconUrl = selectIconUrl;
    }
}
