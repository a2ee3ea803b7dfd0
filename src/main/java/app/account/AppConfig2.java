/*
 * Holds process-wide app state in one lazily created instance: flags, counters, paging values, the
 * current video, ring item and app list, which screens set and later read back through plain
 * getters and setters. Only a few members touch storage: the personalised type is computed from
 * the age and gender stored in SpHelper, and isRecPaying reads the stored user each time. Server
 * lists of custom configs and ad prices are merged into maps that start null and are built on
 * first use. Per-api timestamps sit in another lazily built map, and a key never recorded reads as
 * -1.
 */
package app.account;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.model.entity.AppInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAgeType;
import com.android.theme.xiu.model.enums.EnumPersonalizedType;
import com.galmevio.client.domain.entity.AdCpmConfig;
import com.galmevio.client.domain.entity.ClientCustomConfig;
import com.galmevio.client.domain.entity.SubVideoInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.SpHelper;

public class AppConfig2 {

    /**
     * Created on the first getInstance call and kept for the life of the process; the class has
     * only the implicit public constructor, so other instances can also be made directly.
     */
    private static AppConfig2 instance;
    public static AppConfig2 getInstance() {
        // 双重锁定
        if (instance == null) {
            synchronized (AppConfig2.class) {
                if (instance == null) {
                    instance = new AppConfig2();
                }
            }
        }
        return instance;
    }


    /**
     * Every field is kept only in memory: none of the setters write to storage, so each value
     * starts at false, 0 or null in a new process.
     */
    private boolean active;
    private int liveWpShowStyle;
    private boolean premium;
    private int sortOrder;
    private boolean profileComplete;
    private boolean finished;

    private boolean pending;
    private boolean paused;

    private boolean dirty;

    private boolean visible;
    private boolean checked;
    private boolean confirmed;

    private String title;
    private String label;

    private boolean expanded;
    private boolean ready;
    private boolean searchShowing;

    /**
     * Whether the search page is up; the search page clears it when it closes.
     */
    public void setSearchShowing(boolean searchShowing) {
        this.searchShowing = searchShowing;
    }

    public boolean isReady() {
        return ready;
    }
    public void setReady(boolean ready) {
        this.ready = ready;
    }
    private boolean locked;
    private boolean loaded;
    private boolean sharing;


    private int count;

    private int mode;
    private int speed;
    private int volume;
    private int quality;
    private boolean muted;
    private boolean autoPlay;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * Named setLockedFlag, yet it writes the same field that isLocked returns.
     */
    public void setLockedFlag(boolean locked) {
        this.locked = locked;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setPaused( boolean b) {
        this.paused = b;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    private boolean selected;
    private boolean visibleFlag;
    private boolean hiddenFlag;
    private boolean pinned;
    private boolean sticky;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Writes pageSize, the field getPageSize returns; setPageNumValue below pairs with getPageNum
     * the same way.
     */
    public void setPageSizeValue(int pageSizeValue) {
        this.pageSize = pageSizeValue;
    }

    public void setPageNumValue(int pageNumValue) {
        this.pageNum = pageNumValue;
    }

    private int order;
    private int position;

    /**
     * Stays null until the first putTimestamp call, and getTimestamp treats null the same as an
     * absent key.
     */
    private Map<Integer, Long> timestamps;
    /**
     * Records one timestamp per api id, replacing any earlier value for the same id; the map is
     * created on first use, and any throwable raised while storing is printed and swallowed, so
     * the call never throws.
     */
    public void putTimestamp(int api, long timestamp) {
        try {
            if (timestamps == null) timestamps = new HashMap<>();
            timestamps.put(api, timestamp);
        }catch (Throwable e) {e.printStackTrace();}
    }
    /**
     * Checks containsKey before get so an unrecorded id returns -1 instead of unboxing a null;
     * e.g. after putTimestamp(3, 1000L), getTimestamp(3) gives 1000 and getTimestamp(4) gives -1.
     */
    public long getTimestamp(int api) {
        if (timestamps != null && timestamps.containsKey(api)) {
            return timestamps.get(api);
        }
        return -1;
    }




    private int pageNum;
    private int pageSize;

    private List<AppInfo> appList;

    private Video video;
    private RingItem ringItem;

    private int rank;
    private int step;
    private int level;
    private int index;
    private int widgetType;
    private int widgetVersion;
    private int itemCount;
    private int widgetSpan;

    /**
     * Maps config key to the server's value; null until setCustomConfigs first runs.
     */
    private Map<String, String> customConfigs;
    /**
     * Maps ad id to CPM price; null until setAdPrices first runs.
     */
    private Map<String, Integer> adPrices;

    private SubVideoInfo subVideoInfo;

    public void setSubVideo(SubVideoInfo subVideoInfo) {
        this.subVideoInfo = subVideoInfo;
    }

    public SubVideoInfo getSubVideo() {
        return subVideoInfo;
    }

    public void setProfileComplete(boolean profileComplete) {
        this.profileComplete = profileComplete;
    }

    public boolean isProfileComplete() {
        return profileComplete;
    }

    /**
     * setVisibleFlag and isVisibleFlag use visibleFlag, a different field from the visible one
     * that isVisible reads.
     */
    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public boolean isVisibleFlag() {
        return visibleFlag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setRingItem(RingItem ringItem) {
        this.ringItem = ringItem;
    }

    public RingItem getRingItem() {
        return ringItem;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public void setWidgetVersion(int widgetVersion) {
        this.widgetVersion = widgetVersion;
    }

    public int getWidgetVersion() {
        return widgetVersion;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIndex() {
        return index;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Reads the field that setSharing writes.
     */
    public boolean isSharingFlag() {
        return sharing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }

    public void setStep(int step) {
        this.step = step;
    }
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
    public boolean isPinned() {
        return pinned;
    }
    /**
     * Writes hiddenFlag, the field isHidden reads.
     */
    public void setHidden(boolean hidden) {
        this.hiddenFlag = hidden;
    }
    public void setOrderValue(int order) {
        this.order = order;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public int getOrder() {
        return order;
    }
    public void setActive(boolean active) {
        this.active = active;
    }
    /**
     * Reads the field that setActive writes.
     */
    public boolean isActiveFlag() {
        return active;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    private boolean cancelled;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * Server config live_wp_show_style: how the live wallpaper list is laid out.
     */
    public void setLiveWpShowStyle(int liveWpShowStyle) {
        this.liveWpShowStyle = liveWpShowStyle;
    }

    public void setWidgetSpan(int widgetSpan) {
        this.widgetSpan = widgetSpan;
    }

    /**
     * Returns "" when no configs are set, the key is absent or its value is null.
     */
    public String getCustomConfig(String key) {
        // A config whose server value was null reads as "" just like an absent key, so callers
        // test isEmpty rather than null, as getWidgetUnsupportInfo does.
        if (customConfigs == null || customConfigs.get(key) == null) return "";
        return customConfigs.get(key);
    }

    public String getWidgetUnsupportInfo() {
        // Goes through the singleton rather than this, which is the same object whenever the
        // method is called on getInstance().
        String info = AppConfig2.getInstance().getCustomConfig("widget_unsupport_info");
        // A missing or empty widget_unsupport_info config falls back to the built-in upgrade
        // notice.
        if (info.isEmpty()) info = "该组件需要升级到最新版本方可使用，请您持续关注软件更新情况哟";
        return info;
    }

    /**
     * Merges into the existing map instead of replacing it: keys absent from the new list keep
     * their old values, and for a duplicate key the later list entry wins. The list must be
     * non-null, since the for-each dereferences it.
     */
    public void setCustomConfigs(List<ClientCustomConfig> configs) {
        if (customConfigs == null) customConfigs = new HashMap<>();
        for (ClientCustomConfig config : configs) {
            customConfigs.put(config.getConfig_key(), config.getConfig_value());
        }
    }

    /**
     * Merges the same way as setCustomConfigs: later duplicates of an ad id overwrite earlier
     * ones, and ids not in the new list keep their old prices.
     */
    public void setAdPrices(List<AdCpmConfig> prices) {
        if (adPrices == null) adPrices = new HashMap<>();
        for (AdCpmConfig price : prices) {
            adPrices.put(price.getAdid(), price.getCpmPrice());
        }
    }

    /**
     * Separate from profileComplete; the two setters change different fields.
     */
    private boolean profileCompleteFlag;
    public void setProfileCompleteFlag( boolean complete) {
        this.profileCompleteFlag = complete;
    }
    public boolean isProfileCompleteFlag() {
        return profileCompleteFlag;
    }

    /**
     * Recomputes on every call, reading age and gender from SpHelper each time, and so also
     * refreshes personalizedName as a side effect.
     */
    public int getPersonalizedType() {
        return resolvePersonalizedType();
    }

    // 根据年龄段和性别计算个性化类型
    public int resolvePersonalizedType() {
        // Values below 1 from storage count as not chosen.
        int age = SpHelper.getInstance().getInt("sp_age");
        int gender = SpHelper.getInstance().getInt("sp_gender");
        // When neither is set the last computed value is returned unchanged, 0 if nothing was ever
        // computed, and personalizedName is not touched.
        if (age < 1 && gender < 1) return personalizedType; // 未完善个人信息
        // Starting from the not-selected age value means a set gender with an age outside the four
        // bands below ends with that value.
        personalizedType = EnumAgeType.未选择.getValue();
        if (gender < 1) {//未选性别
            // With gender unset the age value itself is the type, e.g. age 2 gives 2.
            personalizedType = age;
        }else if (age < 1) {//未选年龄段
            // Age unset: gender is offset by 5, e.g. gender 1 gives 6 and gender 2 gives 7.
            personalizedType = gender + 5;
        }else if(age == EnumAgeType.二十岁以下.getValue()) {
            // Each age band adds its own offset to the gender, 7, 9, 11 and 13 in turn, so gender
            // 1 in this band gives 8 and gender 2 in the 四十岁以上 band gives 15.
            personalizedType = gender + 7;
        }else if(age == EnumAgeType.二十岁到三十岁.getValue()) {
            personalizedType = gender + 9;
        }else if(age == EnumAgeType.三十岁到四十岁.getValue()) {
            personalizedType = gender + 11;
        }else if(age == EnumAgeType.四十岁以上.getValue()) {
            personalizedType = gender + 13;
        }
        // The name is that of the EnumPersonalizedType constant for the computed value, refreshed
        // only on this path.
        personalizedName = EnumPersonalizedType.fromValue(personalizedType).name();
        return personalizedType;
    }

    private String personalizedName;
    private int personalizedType = 0;
    private boolean isExternal;

    public boolean isOuterApp(){
        return isExternal;
    }

    /**
     * A setter despite its is prefix; it writes the flag that isOuterApp returns.
     */
    public void isExternalApp(boolean isExternal){
        this.isExternal = isExternal;
    }

    /**
     * Server switch show_personalized: the splash opens the personalised-setup page first.
     */
    private boolean playing;
    /**
     * Server switch enable_compliance_mode.
     */
    private boolean ownSetting;

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setOwnSetting(boolean ownSetting) {
        this.ownSetting = ownSetting;
    }

    public boolean isOwnSetting() {
        return ownSetting;
    }

    // Web-pay state: which order page is running and what the last contract answer asked for.
    private boolean enabled;
    private boolean recEnabled;
    private boolean orderInfoShown;
    private boolean forceContractAfterOpen;
    private boolean askedCompliance;

    public boolean isHidden() {
        return hiddenFlag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setRecEnabled(boolean recEnabled) {
        this.recEnabled = recEnabled;
    }

    public void setOrderInfoShown(boolean orderInfoShown) {
        this.orderInfoShown = orderInfoShown;
    }

    public boolean isOrderInfoShown() {
        return orderInfoShown;
    }

    public void setForceContractAfterOpen(boolean forceContractAfterOpen) {
        this.forceContractAfterOpen = forceContractAfterOpen;
    }

    /** After an opening the renewal contract is checked only when the server asked for it. */
    public boolean needCheckContract() {
        return forceContractAfterOpen;
    }

    public boolean hasAskedCompliance() {
        return askedCompliance;
    }

    /** 是否已订购互联网主套餐: the stored user is a web-pay VIP. */
    public boolean isRecPaying() {
        // Reads the stored object under "user" on every call, not the UserSession copy kept under
        // key_user_data, and gives false when nothing is stored there.
        com.galmevio.client.domain.entity.User user = SpHelper.getInstance().getObject("user", com.galmevio.client.domain.entity.User.class);
        return user != null && user.isWeb_vip_user();
    }
}
