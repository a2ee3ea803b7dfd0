/*
 * Preloads native feed ads for one display type by trying a list of ad-unit codes in order until
 * one succeeds. The constructor builds the code list once, either from an explicit code or from
 * the matching server config entries. startLoad resets the position and calls loadNext, which
 * starts the loader for the current code's platform with this object as listener. onError logs a
 * failure event and moves on to the next code. onAdPreload logs success, puts the returned ads
 * into the FeedAdCache list for this display type and starts nothing further. After release sets
 * destroyed, no new request is started.
 */
package ad.reward;

import android.app.Activity;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.AdvertisConfigInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfigManager;
import ads.FeedAdCache;
import analytics.AnalyticsTracker;
import app.ads.TtFeedLoader;
import app.util.ContextChecker;
import app.util.StringUtils;
import util.Logger;
import gdt.GdtFeedLoader;
import kuaishou.KsFeedLoader;
import callback.AdListener;
import model.AdCodeItem;
import model.AdPreloadResult;

/**
 * 信息流广告加载器
 */
public class FeedAdLoader implements AdListener<AdPreloadResult> {
    /**
     * Prefix for every log line written by this loader.
     */
    public static final String TAG = "b";
    /**
     * Passed to each platform loader and set to null by release.
     */
    private Activity activity;
    /**
     * Only the loader created most recently for each platform is kept, and release destroys
     * whichever of these three are non-null.
     */
    private TtFeedLoader ttLoader;
    /**
     * Code of the most recent request; it is used only in log lines.
     */
    private String adCode;
    private GdtFeedLoader gdtLoader;
    /**
     * Set by release and never reset; loadNext, every load method and onError check it so a
     * released instance starts no new request.
     */
    private boolean destroyed;

    /**
     * 广告位显示类型
     */
    private int showType;

    /**
     * 请求的广告列表
     */
    private List<AdCodeItem> adList = new ArrayList<>();
    /**
     * 单次请求的广告数量
     */
    private int maxAdCount = 3;
    /**
     * 当前显示层级
     */
    private int loadIndex;
    private KsFeedLoader ksLoader;

    /**
     * The code list is parsed here, so the ad config must already be available in AdConfigManager
     * when the loader is built.
     */
    public FeedAdLoader(Activity activity, int showType, String adCodeItems) {
        this.activity = activity;
        this.showType = showType;
        parseAdCodes(adCodeItems);
    }

    /**
     * A non-blank argument wins: it becomes the only item, typed 穿山甲, and the config is not read.
     * Otherwise only config entries of type 穿山甲_广点通 whose show_type equals showType contribute
     * codes.
     */
    private void parseAdCodes(String adCodeItems) {
        try {
            // Clearing first means a repeat parse replaces the list instead of appending
            // duplicates.
            adList.clear();
            if (StringUtils.isNotBlank(adCodeItems)) {
                Logger.d("neil", TAG + " -> code : " + adCodeItems.trim());
                adList.add(new AdCodeItem(adCodeItems.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, maxAdCount, false));
            } else {
                List<AdvertisConfigInfo> configList = AdConfigManager.getInstance().getAdvertisConfigs();
                if (configList != null && !configList.isEmpty()) {
                    for (AdvertisConfigInfo item : configList) {
                        if (item.getType() == EnumAdType.穿山甲_广点通.getValue() && item.getShow_type() == showType) {
                            //后台打开聚合广告
                            Logger.d("neil", TAG + " -> getGroMoreConfig : " + AdConfigManager.getInstance().isUnionAdEnabled(showType));
                            // When union ads are on for this showType and gromore_value is set,
                            // every code in it is typed 穿山甲 whatever its length, and that entry's
                            // new_value is not used.
                            if (AdConfigManager.getInstance().isUnionAdEnabled(showType) && StringUtils.isNotBlank(item.getGromore_value())) {
                                // Both "|" and "," separate codes, so "a|b,c" gives a, b and c;
                                // empty pieces from "a,,b" fail the blank check and are skipped.
                                String[] codes = item.getGromore_value().replace("|", ",").split(",");
                                for (String code : codes) {
                                    if (StringUtils.isNotBlank(code)) {
                                        Logger.d("neil", TAG + " -> code : " + code.trim());
                                        adList.add(new AdCodeItem(code.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, maxAdCount, item.isShow_confirm()));
                                    }
                                }
                            } else if (StringUtils.isNotBlank(item.getNew_value())) {
                                String[] codes = item.getNew_value().replace("|", ",").split(",");
                                for (String code : codes) {
                                    if (StringUtils.isNotBlank(code)) {
                                        int type = -1;
                                        // The platform comes from the trimmed length: 16 or more
                                        // is 广点通, 10 to 15 is 快手, exactly 9 is 穿山甲. For example
                                        // "123456789" is 穿山甲 and "1234567890" is 快手.
                                        if (code.trim().length() >= 16) {
                                            type = EnumAdType.广点通.getValue();
                                        } else if (code.trim().length() >= 10) {
                                            type = EnumAdType.快手.getValue();
                                        } else if (code.trim().length() >= 9) {
                                            type = EnumAdType.穿山甲.getValue();
                                        }
                                        // Codes shorter than 9 characters get no type and are
                                        // dropped.
                                        if (type > -1) {
                                            adList.add(new AdCodeItem(code.trim(), 1, -1, type, showType, maxAdCount, item.isShow_confirm()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // A failure part way through keeps the items already added, so the list can be
            // partial.
            throwable.printStackTrace();
        }
    }

    /**
     * 网络是否连通
     */
    private boolean isNetworkReady() {
        return ContextChecker.isNetworkConnected(GlobalApp.getContext());
    }

    /**
     * loadIndex points at the next code to try. It is bumped before dispatch, so a later onError
     * continues with the following code instead of retrying this one. Once loadIndex reaches the
     * list size this returns without doing anything, which ends the chain. After a dispatch,
     * loadIndex equals the 1-based tier shown as "第n层" in the logs.
     */
    private void loadNext() {
        try {
            if (destroyed) return;
            if (loadIndex < adList.size()) {
                AdCodeItem tmp = adList.get(loadIndex);
                // maxAdCount is stamped at request time, so a count passed to startLoad applies
                // even though items were built with the default of 3.
                tmp.setAdCount(maxAdCount);
                loadIndex++;
                if (tmp.getAdType() == EnumAdType.穿山甲.getValue()) {
                    loadTtAd(tmp);
                } else if (tmp.getAdType() == EnumAdType.广点通.getValue()) {
                    loadGdtAd(tmp);
                } else if (tmp.getAdType() == EnumAdType.快手.getValue()) {
                    loadKsAd(tmp);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Each request builds a new loader with this object as listener, so its outcome comes back
     * through onAdPreload or onError.
     */
    private void loadGdtAd(AdCodeItem tmp) {
        if (destroyed) return;
        adCode = tmp.getCode();
        Logger.d("AdFeed", TAG + " -> loadGdtAd -> adCode：" + adCode);
        gdtLoader = new GdtFeedLoader();
        gdtLoader.setListener(this);
        gdtLoader.loadAd(activity, tmp);
    }

    private void loadKsAd(AdCodeItem tmp) {
        if (destroyed) return;
        adCode = tmp.getCode();
        Logger.d("AdFeed", TAG + " -> loadKsAd -> adCode：" + adCode);
        ksLoader = new KsFeedLoader();
        ksLoader.setListener(this);
        ksLoader.loadAd(activity, tmp);
    }

    private void loadTtAd(AdCodeItem tmp) {
        if (destroyed) return;
        adCode = tmp.getCode();
        Logger.d("AdFeed", TAG + " -> loadTTAd -> adCode：" + adCode);
        ttLoader = new TtFeedLoader();
        ttLoader.setListener(this);
        ttLoader.loadAd(activity, tmp);
    }

    @Override
    public void onAdStartRequest(String type) {
        Logger.d("AdFeed", TAG + " -> onAdStartRequest -> 预加载信息流广告，" + type + "-第" + (loadIndex) + "层");
    }

    @Override
    public void onAdClose(String type, String adCode, boolean success, boolean skipVideo) {
        Logger.d("AdFeed", TAG + " -> onAdClose -> " + type + "-第" + (loadIndex) + "层");
    }

    @Override
    public void onAdLoaded(String type, String code) {

    }

    @Override
    public void onAdComplete(String type, String adCode) {
        Logger.d("AdFeed", TAG + " -> onAdComplete -> " + type + "-第" + (loadIndex) + "层");
    }

    @Override
    public void onAdRender(String type) {

    }

    @Override
    public void onAdShow(String type, String adCode, MediationAdEcpmInfo ecpm) {
        Logger.d("AdFeed", TAG + " -> onAdShow -> " + type + "-第" + (loadIndex) + "层");
    }

    @Override
    public void onRewardVerify(String type, long amount) {

    }

    /**
     * Logs an adv_req event with adv_status 2, adv_type 4 and the message. EnumAdType.valueOf
     * needs type to match a constant name exactly; otherwise it throws before loadNext runs.
     */
    @Override
    public void onError(String type, String adCode, int code, String msg) {
        if (destroyed) return;
        Logger.d("AdFeed", TAG + " -> onError -> 预加载信息流广告失败，code：" + code + "，msg：" + msg + "，" + type + "-第" + (loadIndex) + "层");
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 4)
                .buildProperties("adv_status", 2)
                .buildProperties("failure_reason", msg));
        // Calling the next code from here is what moves the chain forward; after the last code
        // nothing more happens.
        loadNext();
    }

    @Override
    public void onAdTimeout(String type) {

    }

    @Override
    public void onAdClick(String type, String adCode) {
        Logger.d("AdFeed", TAG + " -> onAdClick -> " + type + "-第" + (loadIndex) + "层");
    }

    /**
     * A released instance cannot be reused, because destroyed stays true and any later startLoad
     * stops inside loadNext.
     */
    public void release() {
        try {
            activity = null;
            destroyed = true;
            if (ttLoader != null) {
                ttLoader.destroy();
                ttLoader = null;
            }
            if (gdtLoader != null) {
                gdtLoader.destroy();
                gdtLoader = null;
            }
            if (ksLoader != null) {
                ksLoader.destroy();
                ksLoader = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * True only when the network is up, at least one code was parsed and
     * getAdTypeForPosition(showType) is greater than zero.
     */
    public boolean hasAds() {
        if (!isNetworkReady()) {
            return false;
        }
        if (adList == null || adList.isEmpty()) {
            return false;
        }
        if (AdConfigManager.getInstance().getAdTypeForPosition(showType) > 0) {
            return true;
        }
        return false;
    }

    /**
     * 预加载成功
     */
    @Override
    public void onAdPreload(String type, String code, AdPreloadResult result) {
        // Success logs adv_status 1 and loadNext is not called, so the first successful code ends
        // the chain. destroyed is not checked here.
        Logger.d("AdFeed", TAG + " -> onAdPreload -> 预加载信息流广告成功：" + type + "-第" + (loadIndex) + "层");
        try {
            AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                    .buildProperties("adv_space_id", code)
                    .buildProperties("adv_space_type", showType)
                    .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                    .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                    .buildProperties("adv_type", 4)
                    .buildProperties("adv_status", 1));
            // Each platform's list is added on its own, in the order 穿山甲, 快手, 广点通; empty or null
            // lists are skipped. A showType other than the three handled below caches nothing.
            if (result != null) {
                if (showType == EnumAdShowType.视频图片列表信息流.getValue()) {
                    if (result.getTtAds() != null && !result.getTtAds().isEmpty()) {
                        // The 视频图片列表信息流 type fills the general native feed cache, 铃声列表信息流 fills
                        // the ring list cache, and 横屏视频图片信息流 fills the landscape cache.
                        FeedAdCache.getInstance().addNativeFeedAds(result.getTtAds());
                    }
                    if (result.getKsAds() != null && !result.getKsAds().isEmpty()) {
                        FeedAdCache.getInstance().addNativeFeedAds(result.getKsAds());
                    }
                    if (result.getGdtAds() != null && !result.getGdtAds().isEmpty()) {
                        FeedAdCache.getInstance().addNativeFeedAds(result.getGdtAds());
                    }
                } else if (showType == EnumAdShowType.铃声列表信息流.getValue()) {
                    if (result.getTtAds() != null && !result.getTtAds().isEmpty()) {
                        FeedAdCache.getInstance().addRingNativeFeedAds(result.getTtAds());
                    }
                    if (result.getKsAds() != null && !result.getKsAds().isEmpty()) {
                        FeedAdCache.getInstance().addRingNativeFeedAds(result.getKsAds());
                    }
                    if (result.getGdtAds() != null && !result.getGdtAds().isEmpty()) {
                        FeedAdCache.getInstance().addRingNativeFeedAds(result.getGdtAds());
                    }
                } else if (showType == EnumAdShowType.横屏视频图片信息流.getValue()) {
                    if (result.getTtAds() != null && !result.getTtAds().isEmpty()) {
                        FeedAdCache.getInstance().addLandscapeFeedAds(result.getTtAds());
                    }
                    if (result.getKsAds() != null && !result.getKsAds().isEmpty()) {
                        FeedAdCache.getInstance().addLandscapeFeedAds(result.getKsAds());
                    }
                    if (result.getGdtAds() != null && !result.getGdtAds().isEmpty()) {
                        FeedAdCache.getInstance().addLandscapeFeedAds(result.getGdtAds());
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * A count of 0 or less keeps the current maxAdCount, so startLoad(0) on a new loader requests
     * 3 ads per code while startLoad(5) requests 5. Resetting loadIndex restarts from the first
     * code on every call.
     */
    public void startLoad(int adCount) {
        if (!hasAds()) {
            return;
        }
        if (adCount > 0) {
            maxAdCount = adCount;
        }
        loadIndex = 0;
        loadNext();
    }
}
