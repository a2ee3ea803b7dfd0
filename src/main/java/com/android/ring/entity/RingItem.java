/*
 * Describes one ring entry in a list, carrying playback data, per-carrier codes, fees and dates,
 * counters and UI flags. An entry may instead hold an ad object or video info rather than an
 * ordinary ring. It exposes the IRingInfo view through getRingName, getRingUrl, getRingDuration
 * and getVideoId. It decides whether the ring can be subscribed by checking the code field that
 * belongs to the user's carrier. Identity in collections rests on id, so list operations such as
 * contains or remove match entries by id.
 */
package com.android.ring.entity;

import androidx.room.Ignore;

import com.android.ring.enums.EnumRingType;
import com.android.theme.xiu.model.entity.Video;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.galmevio.client.domain.entity.IRingInfo;
import com.galmevio.client.domain.enums.EnumOperatorType;

import java.io.Serializable;

import app.util.StringUtils;

import app.util2.SpHelper;
import app.util2.DateUtil;

public class RingItem  implements Serializable, IRingInfo {
    private String id;

    private String attributes;
    private String play_url;
    private String author;
    private String duration;
    private String hot_count;
    private String index;
    /**
     * Set by the NativeUnifiedADData constructor or its setter; items built by that constructor
     * carry an index but no id.
     */
    private NativeUnifiedADData gdt_feed_ad;
    private String author_avatar;
    private int collect_count;
    private boolean collected;
    private String columns_id;
    private String create_time;
    private String creator_id;
    /**
     * This field and unicom_code and telecom_code are what canSubRing checks, one per carrier; the
     * fee and vdate fields beside them are only stored and returned here.
     */
    private String mobile_code;
    private String mobile_vdate;
    private String mobile_fee;
    private String telecom_code;
    private String telecom_vdate;
    private String telecom_fee;
    private String unicom_code;
    private String unicom_vdate;
    private String unicom_fee;
    private boolean current;
    private boolean current_ring;
    private String description;
    private String index_crbt_management;
    private String name;
    private int ring_count;
    private int share_count;
    private String share_url;
    private String singer_cover;
    private int sub_type;
    private TTFeedAd tt_feed_ad;

    private int type;
    private boolean checked;
    private boolean downloading;
    private int ring_type;
    private boolean idle_ring;
    private boolean selected;
    private boolean valid;
    private boolean expanded;
    /**
     * When non-null and type matches EnumRingType.来电秀, isVideo is true; getVideoId reads its id.
     */
    private Video videoInfo;
    private boolean opened;

    public RingItem() {
    }

    /**
     * Takes the carrier from the operator_type value saved through SpHelper and applies the
     * per-carrier rule of canSubRing(int), so the result depends on saved preferences as well as
     * on this item's codes.
     */
    public boolean canSubRing() {
        int operatorType = SpHelper.getInstance().getInt("operator_type");
        return canSubRing(operatorType);
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on id alone. Items whose names, urls or flags differ still match when
        // their ids are equal. An item without an id matches only itself.
        if (this == o) {
            return true;
        }
        if (!(o instanceof RingItem)) {
            return false;
        }
        RingItem item = (RingItem)o;
        // String.equals returns false for a null argument, so a non-null id never matches an item
        // whose id is null.
        if (id != null && id.equals(item.getId())) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors equals: equal ids give equal hashes, and an item with a null id falls back to the
     * identity hash, just as it equals only itself. For example, two ad items built with the same
     * index both have null ids, so a HashSet keeps both.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : super.hashCode();
    }

    public String getAttributes() {
        return attributes;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public String getColumns_id() {
        return columns_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public NativeUnifiedADData getGdt_feed_ad() { return gdt_feed_ad; }

    public String getHot_count() {
        return hot_count;
    }

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public String getIndex_crbt_management() {
        return index_crbt_management;
    }

    public String getMobile_code() { return mobile_code; }

    public String getMobile_fee() { return mobile_fee; }

    public String getMobile_vdate() { return mobile_vdate; }

    public String getName() {
        return name;
    }

    public String getPlay_url() {
        return play_url;
    }

    public int getRing_count() {
        return ring_count;
    }

    public int getRing_type() {
        return ring_type;
    }

    public int getShare_count() {
        return share_count;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSinger_cover() {
        return singer_cover;
    }

    public int getSub_type() {
        return sub_type;
    }

    public String getTelecom_code() { return telecom_code; }

    public String getTelecom_fee() { return telecom_fee; }

    public String getTelecom_vdate() { return telecom_vdate; }

    public TTFeedAd getTt_feed_ad() {
        return tt_feed_ad;
    }

    public int getType() {
        return type;
    }

    public String getUnicom_code() { return unicom_code; }

    public String getUnicom_fee() { return unicom_fee; }

    public String getUnicom_vdate() { return unicom_vdate; }

    @Override
    public String getRingAuthor() {
        return author;
    }

    /**
     * Converts the stored duration string to seconds through DateUtil; the parsing rules are
     * DateUtil's.
     */
    @Override
    public int getRingDuration() {
        return DateUtil.durationToSeconds(duration);
    }

    @Override
    public String getRingName() {
        return name;
    }

    /**
     * Always 1, regardless of the ring_type and type fields.
     */
    public int getRingType() {
        return 1;
    }

    @Override
    public String getRingUrl() {
        return play_url;
    }

    /**
     * Returns 0 when no video is attached.
     */
    @Override
    public int getVideoId() {
        return videoInfo == null ? 0 : videoInfo.getId();
    }

    public Video getVideoInfo() {
        return videoInfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isCurrent() {
        return current;
    }

    public boolean isCurrent_ring() {
        return current_ring;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isIdle_ring() {
        return idle_ring;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isSelected() { return selected; }

    public boolean isValid() { return valid; }

    /**
     * Both conditions are required: an item of type 来电秀 without videoInfo counts as a plain ring,
     * and so does one with videoInfo but any other type.
     */
    public boolean isVideo() {
        return type == EnumRingType.来电秀.getValue() && videoInfo != null;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_avatar(String author_avatar) {
        this.author_avatar = author_avatar;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setColumns_id(String columns_id) {
        this.columns_id = columns_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setCurrent_ring(boolean current_ring) {
        this.current_ring = current_ring;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setGdt_feed_ad(NativeUnifiedADData gdt_feed_ad) { this.gdt_feed_ad = gdt_feed_ad; }

    public void setHot_count(String hot_count) {
        this.hot_count = hot_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdle_ring(boolean idle_ring) {
        this.idle_ring = idle_ring;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setIndex_crbt_management(String index_crbt_management) {
        this.index_crbt_management = index_crbt_management;
    }

    public void setMobile_code(String mobile_code) { this.mobile_code = mobile_code; }

    public void setMobile_fee(String mobile_fee) { this.mobile_fee = mobile_fee; }

    public void setMobile_vdate(String mobile_vdate) { this.mobile_vdate = mobile_vdate; }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setRing_count(int ring_count) {
        this.ring_count = ring_count;
    }

    public void setRing_type(int ring_type) {
        this.ring_type = ring_type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSinger_cover(String singer_cover) {
        this.singer_cover = singer_cover;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public void setTelecom_code(String telecom_code) { this.telecom_code = telecom_code; }

    public void setTelecom_fee(String telecom_fee) { this.telecom_fee = telecom_fee; }

    public void setTelecom_vdate(String telecom_vdate) { this.telecom_vdate = telecom_vdate; }

    public void setTt_feed_ad(TTFeedAd tt_feed_ad) { this.tt_feed_ad = tt_feed_ad; }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnicom_code(String unicom_code) { this.unicom_code = unicom_code; }

    public void setUnicom_fee(String unicom_fee) {  this.unicom_fee = unicom_fee; }

    public void setUnicom_vdate(String unicom_vdate) { this.unicom_vdate = unicom_vdate; }

    public void setValid(boolean valid) { this.valid = valid; }

    public void setVideoInfo(Video videoInfo) { this.videoInfo = videoInfo; }

    @Ignore
    public RingItem(String index, String name) {
        this.index = index;
        this.name = name;
    }

    public String getIndex(boolean absolute) {
        return index;
    }

    /**
     * Compares operatorType with the EnumOperatorType values for 移动, 联通 and 电信 and requires the
     * matching code to be non-blank by StringUtils. Any value matching none of the three requires
     * all three codes at once. An item with only mobile_code filled passes for the 移动 value but
     * fails for an unmatched operator.
     */
    public boolean canSubRing(int operatorType) {
        if (operatorType == EnumOperatorType.移动.getValue()) {
            return StringUtils.isNotBlank(mobile_code);
        } else if (operatorType == EnumOperatorType.联通.getValue()) {
            return StringUtils.isNotBlank(unicom_code);
        } else if (operatorType == EnumOperatorType.电信.getValue()) {
            return StringUtils.isNotBlank(telecom_code);
        } else {
            return StringUtils.isNotBlank(mobile_code) && StringUtils.isNotBlank(unicom_code) && StringUtils.isNotBlank(telecom_code);
        }
    }

    /**
     * Sets id, so unlike the index-based constructors this item takes part in id equality.
     */
    @Ignore
    public RingItem(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    /**
     * Builds an ad entry: only index and the TTFeedAd are set, id stays null, and equals matches
     * it only to itself.
     */
    @Ignore
    public RingItem(String index, TTFeedAd ad) {
        super();
        this.index = index;
        this.tt_feed_ad = ad;
    }

    /**
     * Works like the TTFeedAd constructor, but leaves tt_feed_ad null, so only the gdt ad getter
     * is non-null unless a setter is called later.
     */
    @Ignore
    public RingItem(String index, NativeUnifiedADData ad) {
        super();
        this.index = index;
        this.gdt_feed_ad = ad;
    }

    @Ignore
    public RingItem(String id, String url, String name, String author) {
        this.id = id;
        this.play_url = url;
        this.name = name;
        this.author = author;
    }

    /**
     * The isVip argument is stored in selected, so isSelected reports it; collected, the counters
     * and the carrier codes keep their defaults.
     */
    @Ignore
    public RingItem(String id, String url, String name, String author, String duration, String hotCount, String index, boolean isVip, int type) {
        this.id = id;
        this.play_url = url;
        this.name = name;
        this.author = author;
        this.duration = duration;
        this.hot_count = hotCount;
        this.index = index;
        this.selected = isVip;
        this.type = type;
    }
}
