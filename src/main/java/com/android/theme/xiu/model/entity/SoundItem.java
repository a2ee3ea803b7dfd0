/*
 * Holds one ring entry's descriptive fields, per-carrier subscription codes and a set of boolean
 * flags as a Serializable bean, and exposes name, URL, author, duration and video id through the
 * IRingInfo interface. Most members are plain accessors. The logic is in canSubRing, which reads
 * the saved operator type from SpHelper and checks the matching carrier code, and in isVideo and
 * getVideoId, which both depend on videoInfo. equals and hashCode base identity on id. Room skips
 * every constructor marked @Ignore, which leaves the no-argument one, and two of the @Ignore
 * constructors build entries that hold only an index and a feed ad object.
 */
package com.android.theme.xiu.model.entity;

import androidx.room.Ignore;

import com.android.ring.entity.RingItem;
import com.android.ring.enums.EnumRingType;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.galmevio.client.domain.entity.IRingInfo;
import com.galmevio.client.domain.enums.EnumOperatorType;

import java.io.Serializable;

import app.util.StringUtils;

import app.util2.SpHelper;
import app.util2.DateUtil;

public class SoundItem implements Serializable, IRingInfo {

    /**
     * Identity key for equals and hashCode; within this class it is assigned only by the three
     * constructors that take an id.
     */
    private String id;

    /**
     * Compared with the value of EnumRingType.来电秀 in isVideo; it is separate from ring_type, which
     * nothing here reads beyond its own accessors.
     */
    private int type;

    /**
     * Set by the two ad constructors, the nine-argument constructor and the (index, name)
     * constructor; both getIndex overloads return it unchanged.
     */
    private String index;
    private int ring_type;         //    彩铃类别
    private String name;            //    彩铃名称
    private String singer_cover;        //    封面
    private String play_url;          //    地址
    private String author;       //    作者
    private String create_time;       //    创建时间
    private String columns_id;        //    栏目id
    /**
     * Kept as text; getRingDuration turns it into an int through DateUtil.parseDuration each time
     * it is read.
     */
    private String duration;        //    时长
    private String hot_count;         //    热度数据
    private String description;       //    简介
    private String attributes;
    private String creator_id;        //    创建人id

    private int sub_type;
    private int ring_count;//订购数量
    private int collect_count;//收藏数量
    private int share_count;//分享数量

    private String share_url;
    private String author_avatar;

    /**
     * When this is null, isVideo returns false and getVideoId returns 0.
     */
    private Video videoInfo;

    private boolean selected;

    /**
     * Package-private, unlike its neighbours, so classes in this package can touch it directly as
     * well as through isPlaying and setPlaying.
     */
    boolean isPlaying;

    private boolean opened;

    private boolean collected;

    private boolean downloading;

    private boolean expanded;
    private boolean valid;

    private boolean current_ring;

    private boolean idle_ring;
    private boolean current;

    /**
     * Only the three *_code fields feed canSubRing; the fee and validity fields are stored and
     * returned but never checked here.
     */
    private String mobile_code;//移动彩铃Id
    private String mobile_fee;//移动彩铃资费
    private String mobile_vdate;//移动彩铃有效期
    private String unicom_code;//联通彩铃Id
    private String unicom_fee;//联通彩铃资费
    private String unicom_vdate;//联通彩铃有效期
    private String telecom_code;//电信彩铃Id
    private String telecom_fee;//电信彩铃资费
    private String telecom_vdate;//电信彩铃有效期

    /**
     * Looks up the int saved under the key operator_type through the SpHelper singleton and
     * applies the per-carrier check to it, so the result can change when that stored value
     * changes.
     */
    public boolean canSubRing() {
        return canSubRing(SpHelper.getInstance().getInt("operator_type"));
    }

    // Unknown operators need codes for all three carriers
    public boolean canSubRing(int operator) {
        // The first branch that matches decides the result: if operator equals 移动's value and
        // mobile_code is blank, the method returns false even when unicom_code and telecom_code
        // are both set.
        if (operator == EnumOperatorType.移动.getValue())
            return StringUtils.isNotBlank(mobile_code);
        if (operator == EnumOperatorType.联通.getValue())
            return StringUtils.isNotBlank(unicom_code);
        if (operator == EnumOperatorType.电信.getValue())
            return StringUtils.isNotBlank(telecom_code);
        // Reached for any value matching none of the three carriers; for example, mobile_code and
        // unicom_code set but telecom_code null gives false.
        return StringUtils.isNotBlank(mobile_code) && StringUtils.isNotBlank(unicom_code) && StringUtils.isNotBlank(telecom_code);
    }

    public boolean isCurrent_ring() {
        return current_ring;
    }

    public void setCurrent_ring(boolean current_ring) {
        this.current_ring = current_ring;
    }

    public boolean isIdle_ring() {
        return idle_ring;
    }

    public void setIdle_ring(boolean idle_ring) {
        this.idle_ring = idle_ring;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public void setAuthor_avatar(String author_avatar) {
        this.author_avatar = author_avatar;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public int getRing_count() {
        return ring_count;
    }

    public void setRing_count(int ring_count) {
        this.ring_count = ring_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public int getRing_type() {
        return ring_type;
    }

    public void setRing_type(int ring_type) {
        this.ring_type = ring_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger_cover() {
        return singer_cover;
    }

    public void setSinger_cover(String singer_cover) {
        this.singer_cover = singer_cover;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getColumns_id() {
        return columns_id;
    }

    public void setColumns_id(String columns_id) {
        this.columns_id = columns_id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getHot_count() {
        return hot_count;
    }

    public void setHot_count(String hot_count) {
        this.hot_count = hot_count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    /**
     * Equality depends only on id: two separate instances with the same non-null id are equal
     * whatever their name, URL or flags, while an instance with a null id equals only itself. The
     * instanceof test also makes equals(null) return false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SoundItem)) {
            return false;
        } else {
            SoundItem user = (SoundItem) obj;
            // Testing this.id for null first avoids calling equals on null; a null user.id simply
            // makes String.equals return false.
            return this == user || (this.id != null && this.id.equals(user.id));
        }
    }

    /**
     * Follows equals: it uses the hash of id when id is present and the identity hash from Object
     * otherwise, so equal items always hash alike.
     */
    @Override
    public int hashCode() {
        return this.id == null ? super.hashCode() : this.id.hashCode();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    private NativeUnifiedADData gdt_feed_ad;

    /**
     * Builds an entry holding only an index and a NativeUnifiedADData ad; id stays null, so equals
     * treats the entry as distinct from every other instance.
     */
    @Ignore
    public SoundItem(String index, NativeUnifiedADData gdt_feed_ad) {
        this.index = index;
        this.gdt_feed_ad = gdt_feed_ad;
    }

    public NativeUnifiedADData getGdt_feed_ad() {
        return gdt_feed_ad;
    }

    public void setGdt_feed_ad(NativeUnifiedADData gdt_feed_ad) {
        this.gdt_feed_ad = gdt_feed_ad;
    }

    private TTFeedAd tt_feed_ad;

    public TTFeedAd getTt_feed_ad() {
        return tt_feed_ad;
    }

    public void setTt_feed_ad(TTFeedAd tt_feed_ad) {
        this.tt_feed_ad = tt_feed_ad;
    }

    /**
     * Same pattern as the NativeUnifiedADData constructor, storing a TTFeedAd instead; every other
     * field keeps its default.
     */
    @Ignore
    public SoundItem(String index, TTFeedAd tt_feed_ad) {
        this.index = index;
        this.tt_feed_ad = tt_feed_ad;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both conditions must hold: an item typed 来电秀 whose videoInfo was never set returns false,
     * and so does an item that has videoInfo but a different type.
     */
    public boolean isVideo() {
        return this.type == EnumRingType.来电秀.getValue() && videoInfo != null;
    }

    public Video getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(Video videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Ignore
    public SoundItem(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    @Ignore
    public SoundItem(String id, String play_url, String name, String author) {
        this.id = id;
        this.play_url = play_url;
        this.name = name;
        this.author = author;
    }

    /**
     * Fields not passed here, such as the carrier codes, videoInfo and the counters, keep their
     * Java defaults (null, 0 or false).
     */
    @Ignore
    public SoundItem(String id, String play_url, String name, String author, String duration, String hot_count, String index, boolean selected, int type) {
        this.id = id;
        this.play_url = play_url;
        this.name = name;
        this.author = author;
        this.duration = duration;
        this.hot_count = hot_count;
        this.index = index;
        this.selected = selected;
        this.type = type;
    }

    @Ignore
    public SoundItem(String index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Leaves every field at its default, including a null id, so equals and hashCode fall back to
     * object identity.
     */
    public SoundItem() {

    }

    public String getMobile_code() {
        return mobile_code;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }

    public String getMobile_fee() {
        return mobile_fee;
    }

    public void setMobile_fee(String mobile_fee) {
        this.mobile_fee = mobile_fee;
    }

    public String getMobile_vdate() {
        return mobile_vdate;
    }

    public void setMobile_vdate(String mobile_vdate) {
        this.mobile_vdate = mobile_vdate;
    }

    public String getUnicom_code() {
        return unicom_code;
    }

    public void setUnicom_code(String unicom_code) {
        this.unicom_code = unicom_code;
    }

    public String getUnicom_fee() {
        return unicom_fee;
    }

    public void setUnicom_fee(String unicom_fee) {
        this.unicom_fee = unicom_fee;
    }

    public String getUnicom_vdate() {
        return unicom_vdate;
    }

    public void setUnicom_vdate(String unicom_vdate) {
        this.unicom_vdate = unicom_vdate;
    }

    public String getTelecom_code() {
        return telecom_code;
    }

    public void setTelecom_code(String telecom_code) {
        this.telecom_code = telecom_code;
    }

    public String getTelecom_fee() {
        return telecom_fee;
    }

    public void setTelecom_fee(String telecom_fee) {
        this.telecom_fee = telecom_fee;
    }

    public String getTelecom_vdate() {
        return telecom_vdate;
    }

    public void setTelecom_vdate(String telecom_vdate) {
        this.telecom_vdate = telecom_vdate;
    }

    @Override
    public String getRingName() {
        return this.name;
    }

    @Override
    public String getRingUrl() {
        return this.play_url;
    }

    @Override
    public String getRingAuthor() {
        return this.author;
    }

    public int getRingType() {
        return 1;
    }

    /**
     * Passes the duration text, null included, straight to DateUtil.parseDuration, so the int
     * returned depends entirely on that helper.
     */
    @Override
    public int getRingDuration() {
        return DateUtil.parseDuration(this.duration);
    }

    /**
     * 0 is returned when videoInfo is null; otherwise the result is the video's own id.
     */
    @Override
    public int getVideoId() {
        return this.videoInfo == null ? 0 : this.videoInfo.getId();
    }

    /**
     * The flag is never read, so this returns the same value as getIndex().
     */
    public String getIndex(boolean isBy) {
        return this.index;
    }


    public String getIndex_crbt_management() {
        return index_crbt_management;
    }

    public void setIndex_crbt_management(String index_crbt_management) {
        this.index_crbt_management = index_crbt_management;
    }

    /**
     * A separate index string with its own accessors; no other method in the class reads it.
     */
    private String index_crbt_management;
}
