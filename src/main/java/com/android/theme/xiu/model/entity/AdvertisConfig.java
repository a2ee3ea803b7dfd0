/*
 * Groups the ad settings: a show flag, three configuration strings and a list of per-slot
 * AdvertisConfigInfo entries. An instance is either filled through setters or built by copying the
 * matching fields from an AppConfig. There is no setter for show_advertis, so outside the copying
 * constructor that flag stays at its default of false.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

public class AdvertisConfig {

    /**
     * show_advertis : true
     * advertis_configs : []
     * inner_advertis : ""
     * tt_adview_advertis : ""
     * union_advertis : gromore配置，比如"<APP_ID>|1:1:1"
     */

    private boolean show_advertis;
    private String tt_adview_advertis;
    private String union_advertis;
    private String inner_advertis;
    private List<AdvertisConfigInfo> advertis_configs;

    /**
     * Leaves every field at its default: show_advertis is false, and the strings and the list are
     * null.
     */
    public AdvertisConfig() {
    }

    public List<AdvertisConfigInfo> getAdvertis_configs() {
        return advertis_configs;
    }

    public String getInner_advertis() {
        return inner_advertis;
    }

    public String getTt_adview_advertis() {
        return tt_adview_advertis;
    }

    public String getUnion_advertis() {
        return union_advertis;
    }

    public boolean isShow_advertis() {
        return show_advertis;
    }

    public void setAdvertis_configs(List<AdvertisConfigInfo> advertis_configs) {
        this.advertis_configs = advertis_configs;
    }

    public void setInner_advertis(String inner_advertis) {
        this.inner_advertis = inner_advertis;
    }

    public void setTt_adview_advertis(String tt_adview_advertis) {
        this.tt_adview_advertis = tt_adview_advertis;
    }

    public void setUnion_advertis(String union_advertis) {
        this.union_advertis = union_advertis;
    }

    /**
     * inner_advertis is left out of this string even though the other fields are printed.
     */
    @Override
    public String toString() {
        return "AdvertisConfig{" +
                "show_advertis=" + show_advertis +
                ", tt_adview_advertis='" + tt_adview_advertis + '\'' +
                ", advertis_configs=" + advertis_configs +
                ", union_advertis=" + union_advertis +
                '}';
    }

    /**
     * Reads the AppConfig fields directly, so a null config throws NullPointerException.
     */
    public AdvertisConfig(AppConfig config) {
        show_advertis = config.show_advertis;
        tt_adview_advertis = config.tt_adview_advertis;
        // Only the reference is copied, so this object and the AppConfig share one list, and a
        // change made through either is seen by both.
        advertis_configs = config.advertis_configs;
        union_advertis = config.union_advertis;
        inner_advertis = config.inner_advertis;
    }

}
