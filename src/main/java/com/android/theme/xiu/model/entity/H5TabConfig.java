/*
 * Describes an H5 tab: a visibility flag plus URL, icon URL and name strings. These are set one
 * field at a time or all at once through the four-argument constructor.
 */
package com.android.theme.xiu.model.entity;

public class H5TabConfig {
    /**
     * Defaults to true, so an object made with the no-argument constructor reports the tab as
     * shown until setShow_h5_tab(false) is called, while its string fields stay null.
     */
    private boolean show_h5_tab = true;   //  控制h5页面配置 true 显示 false 不显示
    private String tab_h5_url;// url地址
    private String tab_img_url;// 图标地址
    private String tab_name;// 名称

    public H5TabConfig() {
    }

    public H5TabConfig(boolean show_h5_tab, String tab_h5_url, String tab_img_url, String tab_name) {
        this.show_h5_tab = show_h5_tab;
        this.tab_h5_url = tab_h5_url;
        this.tab_img_url = tab_img_url;
        this.tab_name = tab_name;
    }

    public String getTab_h5_url() {
        return tab_h5_url;
    }

    public String getTab_img_url() {
        return tab_img_url;
    }

    public String getTab_name() {
        return tab_name;
    }

    public boolean isShow_h5_tab() {
        return show_h5_tab;
    }

    public void setShow_h5_tab(boolean show_h5_tab) {
        this.show_h5_tab = show_h5_tab;
    }

    public void setTab_h5_url(String tab_h5_url) {
        this.tab_h5_url = tab_h5_url;
    }

    public void setTab_img_url(String tab_img_url) {
        this.tab_img_url = tab_img_url;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }
}
