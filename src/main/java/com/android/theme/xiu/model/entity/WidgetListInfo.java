/*
 * Serializable list-entry bean that pairs widget display data (ids, type codes, preview and
 * resource URLs, flag counters) with three optional native ad objects, one per ad SDK type
 * imported here. Every member is a plain getter or setter over its own field, with no validation
 * or cross-field logic, so any combination of fields may be set. toString dumps all fields,
 * including the ad objects, for logging.
 */
package com.android.theme.xiu.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.io.Serializable;

public class WidgetListInfo implements Serializable {

    private int id;
    private int type;
    private String name;
    private String previewUrl;
    private String resUrl;
    private int showType;
    private String previewUrlGif;
    private int newest;
    /**
     * Stored as a primitive, so it defaults to 0 when never set, and getBomb boxes it into a
     * non-null Integer.
     */
    private int bomb;

    /**
     * Unlike bomb and newest, this is a boxed Integer that stays null until setVersion is called,
     * so callers unboxing getVersion must check for null first.
     */
    private Integer version;

    private String deskPreviewUrl;

    /**
     * The three ad fields are independent: nothing in this class keeps them mutually exclusive or
     * ties them to the widget fields.
     */
    private TTFeedAd ttFeedAd;

    private NativeUnifiedADData gdtFeedAD;

    private KsNativeAd ksFeedAd;

    public Integer getBomb() {
        return bomb;
    }

    public String getDeskPreviewUrl() {
        return deskPreviewUrl;
    }

    public NativeUnifiedADData getGdtFeedAD() {
        return gdtFeedAD;
    }

    public int getId() {
        return id;
    }

    public KsNativeAd getKsFeedAd() {
        return ksFeedAd;
    }

    public String getName() {
        return name;
    }

    public Integer getNewest() {
        return newest;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getPreviewUrlGif() {
        return previewUrlGif;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getShowType() {
        return showType;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public int getType() {
        return type;
    }

    public Integer getVersion() {
        return version;
    }

    public void setBomb(int bomb) {
        this.bomb = bomb;
    }

    /**
     * Auto-unboxes into the int field, so passing null throws NullPointerException; the int
     * overload takes the value without boxing.
     */
    public void setBomb(Integer bomb) {
        this.bomb = bomb;
    }

    public void setDeskPreviewUrl(String deskPreviewUrl) {
        this.deskPreviewUrl = deskPreviewUrl;
    }

    public void setGdtFeedAD(NativeUnifiedADData gdtFeedAD) {
        this.gdtFeedAD = gdtFeedAD;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKsFeedAd(KsNativeAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewest(int newest) {
        this.newest = newest;
    }

    /**
     * Same unboxing rule as setBomb(Integer): a null argument throws NullPointerException.
     */
    public void setNewest(Integer newest) {
        this.newest = newest;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPreviewUrlGif(String previewUrlGif) {
        this.previewUrlGif = previewUrlGif;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The string concatenation calls each ad object's own toString, and null fields print as
        // the text null.
        return "WidgetListInfo{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", resUrl='" + resUrl + '\'' +
                ", showType=" + showType +
                ", previewUrlGif='" + previewUrlGif + '\'' +
                ", newest=" + newest +
                ", bomb=" + bomb +
                ", version=" + version +
                ", deskPreviewUrl='" + deskPreviewUrl + '\'' +
                ", ttFeedAd=" + ttFeedAd +
                ", gdtFeedAD=" + gdtFeedAD +
                ", ksFeedAd=" + ksFeedAd +
                '}';
    }
}
