/*
 * Keeps the ad configuration object, read from shared preferences under "ad_config" when the
 * instance is built, and answers whether an ad should show at each placement. Each shouldShow
 * method passes a placement value from EnumAdShowType to getAdTypeForPosition, which reads a
 * comma-separated flag string from the config and returns a nonzero type only when the flag at
 * that 1-based position is "1". The union and inner checks index their own flag strings the same
 * way. setConfig swaps the in-memory config and writes it back on a background thread, or reloads
 * it from preferences when given null.
 */
package ads;

import com.android.theme.xiu.model.entity.AdvertisConfig;
import com.android.theme.xiu.model.entity.AdvertisConfigInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;

import java.util.List;

import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.SpHelper;
import app.account.AppConfig2;
import app.util2.DeviceInfo;

public class AdConfigManager {

    /**
     * The instance is created when getInstance first touches Holder, and class initialization runs
     * that creation once.
     */
    private static class Holder {
        private static AdConfigManager instance = new AdConfigManager();

        static AdConfigManager getInstance() {
            return instance;
        }
    }

    private AdvertisConfig config;

    /**
     * config is still null at this point, so the stored copy is always read. The null-config paths
     * below cover the case where nothing usable is loaded: placements return 0 and isAdShowEnabled
     * returns true.
     */
    public AdConfigManager() {
        if (config == null)
            config = SpHelper.getInstance().getObject("ad_config", AdvertisConfig.class);
    }

    public static AdConfigManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Called only from setConfig, on a worker thread, so the stored copy can lag the in-memory
     * config briefly.
     */
    private void saveConfig() {
        SpHelper.getInstance().putObject("ad_config", config);
    }

    /**
     * Each shouldShow method maps one placement to its enum value, and any nonzero type means
     * show.
     */
    public boolean shouldShowDetailExitInterstitial() {
        return getAdTypeForPosition(EnumAdShowType.详情页退出插屏.getValue()) != 0;
    }

    public boolean shouldShowDetailImmersiveVideo() {
        return getAdTypeForPosition(EnumAdShowType.详情页沉浸式视频.getValue()) != 0;
    }

    public boolean shouldShowVideoListFeed() {
        return getAdTypeForPosition(EnumAdShowType.视频图片列表信息流.getValue()) != 0;
    }

    public boolean shouldShowRingListFeed() {
        return getAdTypeForPosition(EnumAdShowType.铃声列表信息流.getValue()) != 0;
    }

    public boolean shouldShowMyTabInterstitial() {
        return getAdTypeForPosition(EnumAdShowType.我的tab插屏.getValue()) != 0;
    }

    public boolean shouldShowLandscapeFeed() {
        return getAdTypeForPosition(EnumAdShowType.横屏视频图片信息流.getValue()) != 0;
    }

    public boolean shouldShowOtherTabInterstitial() {
        return getAdTypeForPosition(EnumAdShowType.其他tab页插屏.getValue()) != 0;
    }

    public boolean shouldShowUnlockRewardVideo() {
        return getAdTypeForPosition(EnumAdShowType.解锁功能激励视频.getValue()) != 0;
    }

    public boolean shouldShowPostRewardInterstitial() {
        return getAdTypeForPosition(EnumAdShowType.激励后插屏.getValue()) != 0;
    }

    public boolean shouldShowSearchBackInterstitial() {
        return getAdTypeForPosition(EnumAdShowType.搜索返回插屏.getValue()) != 0;
    }

    public boolean shouldShowSplash() {
        // The splash check also needs ads enabled and the "key_verified" preference unset. The
        // splash value is also the one placement exempt from the isVip rule in
        // getAdTypeForPosition.
        boolean verify = getInstance().isAdShowEnabled() && !SpHelper.getInstance().getBoolean("key_verified");
        if (!verify)
            return false;
        return getAdTypeForPosition(EnumAdShowType.开屏.getValue()) != 0;
    }

    public boolean shouldShowHomeInterstitial() {
        return getAdTypeForPosition(EnumAdShowType.首页插屏.getValue()) != 0;
    }

    /**
     * Returns the live list from the config, or null when there is none; FeedAdCache keeps the
     * first non-null result.
     */
    public List<AdvertisConfigInfo> getAdvertisConfigs() {
        if (null != this.config)
            return this.config.getAdvertis_configs();
        return null;
    }

    /**
     * Positions are 1-based: with union_advertis "1,0,1", position 3 reads split[2] = "1" and
     * returns true, while position 0 or 4 returns false. Ads must be enabled and the configs list
     * non-empty.
     */
    public boolean isUnionAdEnabled(int position) {
        if (null != this.config) {
            if (this.config.isShow_advertis() && null != this.config.getAdvertis_configs() && !this.config.getAdvertis_configs().isEmpty()) {
                String union_advertis = this.config.getUnion_advertis();
                if (position > 0 && StringUtils.isNotEmpty(union_advertis)) {
                    String[] split = union_advertis.split(",");
                    if (position <= split.length) {
                        String s = split[position - 1];
                        return "1".equals(s);
                    }
                }
            }
        }

        return false;
    }

    /**
     * Same rules as isUnionAdEnabled, applied to the inner_advertis string.
     */
    public boolean isInnerAdEnabled(int position) {
        if (null != this.config) {
            if (this.config.isShow_advertis() && null != this.config.getAdvertis_configs() && !this.config.getAdvertis_configs().isEmpty()) {
                String inner_advertis = this.config.getInner_advertis();
                if (position > 0 && StringUtils.isNotEmpty(inner_advertis)) {
                    String[] split = inner_advertis.split(",");
                    if (position <= split.length) {
                        String s = split[position - 1];
                        return "1".equals(s);
                    }
                }
            }
        }

        return false;
    }

    public int getIntConfig(String key) {
        return getIntConfigOrDefault(key, 7);
    }

    /**
     * A stored value of 0 or less falls back to defValue, so 0 can't be stored as a real setting.
     */
    public int getIntConfigOrDefault(String key, int defValue) {
        int anInt = SpHelper.getInstance().getInt(key);
        if (anInt > 0)
            return anInt;
        return defValue;
    }

    public int getAdTypeForPosition(int position) {
        // When DeviceInfo.isVip() is true and AppConfig2 is not selected, every placement except
        // splash gets 0 before the config is even read.
        if (DeviceInfo.isVip() && !AppConfig2.getInstance().isSelected() && position != EnumAdShowType.开屏.getValue())
            return 0;

        if (null != this.config) {
            if (this.config.isShow_advertis() && null != this.config.getAdvertis_configs() && !this.config.getAdvertis_configs().isEmpty()) {
                String tt_adview_advertis = this.config.getTt_adview_advertis();
                // With tt_adview_advertis "0,1", position 2 gets the 穿山甲_广点通 type value; the check
                // below still returns 0 if that value isn't positive.
                int typeVal = resolveAdType(position, tt_adview_advertis, EnumAdType.穿山甲_广点通.getValue());
                if (typeVal > 0)
                    return typeVal;
            }
        }

        return 0;
    }

    public void setConfig(AdvertisConfig config) {
        // Null reloads the stored config rather than clearing it; a non-null config takes effect
        // at once and is persisted asynchronously.
        if (null == config) {
            this.config = SpHelper.getInstance().getObject("ad_config", AdvertisConfig.class);
        } else {
            this.config = config;
            ThreadUtils.execute(() -> saveConfig());
        }
    }

    public boolean isAdShowEnabled() {
        if (null != this.config)
            return this.config.isShow_advertis();
        // No config counts as enabled, though getAdTypeForPosition still returns 0 for every
        // placement in that case.
        return true;
    }

    // Returns typeVal when the comma-separated flag at the 1-based position is "1", else 0.
    private int resolveAdType(int position, String config, int typeVal) {
        if (position > 0 && StringUtils.isNotEmpty(config)) {
            // String.split drops trailing empty strings, so "1,0," gives two entries and position
            // 3 returns 0.
            String[] split = config.split(",");
            if (position <= split.length) {
                String s = split[position - 1];
                return "1".equals(s) ? typeVal : 0;
            }
        }
        return 0;
    }

}
