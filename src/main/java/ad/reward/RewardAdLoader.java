/*
 * Builds an ordered list of ad codes for one page type and tries them one at a time as a
 * waterfall. Each code goes to the platform loader that matches its type, and this class receives
 * every loader's results through the AdListener callbacks. The constructor fills adItems either
 * from the passed code or from the cached advertising configuration. startLoading resets adIndex
 * and calls loadNextAd, and each onError moves to the next item until one reaches onAdPreload or
 * the list runs out and onPreloadAdNoMatch is reported. Lifecycle events are forwarded to the
 * RewardPlayListener, while show, click, close and request outcomes go to AnalyticsTracker. The
 * loading flag, adIndex and adCode are shared between the start path and the callbacks.
 */
package ad.reward;

import android.app.Activity;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.AdConfigInfo;
import com.android.theme.xiu.model.entity.AdvertisConfigInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.req.AdConfigReq;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;

import ad.AdConfigClient;
import ads.AdConfigManager;
import app.ads.RewardVideoAdLoader;
import app.ads.baidu.BaiduRewardLoader;
import app.ads.gdt.GdtRewardLoader;
import app.ads.ks.KsRewardLoader;
import callback.AdListener;
import app.ads.listener.RewardPlayListener;
import model.AdCodeItem;
import app.ads.model.RewardAdResult;
import analytics.AnalyticsTracker;
import app.callback.ResultCallback;
import app.util.ContextChecker;
import app.util.StringUtils;
import util.Logger;
import app.util2.SpHelper;

/**
 * 激励视频广告加载器（瀑布流策略）
 */
public class RewardAdLoader implements AdListener<RewardAdResult> {

    protected static final String TAG = "d";

    /** 当前映射页面ID */
    private int adShowType;
    /** 当前加载第几层 */
    private int adIndex;
    /** 当前广告码 */
    private String adCode;
    /** 广告加载集合 */
    private List<AdCodeItem> adItems = new ArrayList<>();
    /** 激励视频加载回调 */
    private RewardPlayListener callback;
    /** 上下文 */
    private Activity activity;
    /** 是否正在加载中 */
    private boolean loading;
    /** 穿山甲广告加载器 */
    private RewardVideoAdLoader ttLoader;
    /** 广点通广告加载器 */
    private GdtRewardLoader gdtLoader;
    /** 快手广告加载器 */
    private KsRewardLoader ksLoader;
    /** 百度广告加载器 */
    private BaiduRewardLoader baiduLoader;

    /**
     * The list is built only here, because parseAdCodes is private and has no other caller, so a
     * loader keeps the same candidates for its whole life and a configuration change only takes
     * effect in a new RewardAdLoader.
     */
    public RewardAdLoader(Activity activity, RewardPlayListener listener, int adShowType, String defaultAdCode) {
        this.activity = activity;
        this.callback = listener;
        this.adShowType = adShowType;
        parseAdCodes(defaultAdCode);
    }

    /**
     * 解析广告位配置，构建候选广告集合
     * @param defaultAdCode 默认广告代码
     */
    private void parseAdCodes(String defaultAdCode) {
        try {
            adItems.clear();
            String[] arr;

            // 如果没有传入广告代码，从广告配置中获取
            if (StringUtils.isNotBlank(defaultAdCode)) {
                // A non-blank default code wins: it becomes the single item, typed as 穿山甲, and the
                // configuration is not read at all, so the waterfall has exactly one layer.
                Logger.log("neil", TAG + " -> code : " + defaultAdCode.trim());
                adItems.add(new AdCodeItem(defaultAdCode.trim(), 1, -1, EnumAdType.穿山甲.getValue(), adShowType, -1, false));
            } else {
                // Entries are scanned in list order and several matching entries each append their
                // codes, so the layer order follows the configuration order.
                List<AdvertisConfigInfo> configInfos = AdConfigManager.getInstance().getAdvertisConfigs();
                if (configInfos != null && !configInfos.isEmpty()) {
                    for (AdvertisConfigInfo configInfo : configInfos) {
                        // Only entries whose type is 穿山甲_广点通 and whose show type equals this
                        // loader's adShowType contribute codes.
                        if (configInfo.getType() == EnumAdType.穿山甲_广点通.getValue() && configInfo.getShow_type() == adShowType) {

                            // 查看是否开启Gromore配置-当Gromore开启时，只获取聚合广告码
                            boolean gromoreConfig = AdConfigManager.getInstance().isUnionAdEnabled(adShowType);
                            Logger.log("neil", TAG + " -> gromoreConfig: " + gromoreConfig + ", gromoreValue: " + configInfo.getGromore_value());
                            // When union mode is enabled for this page and a gromore value exists,
                            // only those codes are used and every one is typed 穿山甲; otherwise
                            // new_value is parsed with per-code platform detection.
                            if (gromoreConfig && StringUtils.isNotBlank(configInfo.getGromore_value())) {
                                // Both "|" and "," act as separators, so "a|b,c" yields a, b and
                                // c; empty pieces produced by doubled separators are dropped by
                                // the blank check that follows.
                                arr = configInfo.getGromore_value().replace("|", ",").split(",");
                                for (String code : arr) {
                                    if (StringUtils.isNotBlank(code)) {
                                        Logger.log("neil", TAG + " -> code : " + code.trim());
                                        adItems.add(new AdCodeItem(code.trim(), 1, -1, EnumAdType.穿山甲.getValue(), adShowType, -1, configInfo.isShow_confirm(), configInfo.isShow_custom()));
                                    }
                                }
                            } else if (StringUtils.isNotBlank(configInfo.getNew_value())) {
                                arr = configInfo.getNew_value().replace("|", ",").split(",");
                                for (String code : arr) {
                                    if (StringUtils.isNotBlank(code)) {
                                        int adType = -1;
                                        // The platform is inferred from the code itself, tested in
                                        // this order: a "huawei_" prefix, removed by substring(7),
                                        // gives 华为; otherwise the trimmed length decides, with 16
                                        // or more giving 广点通, 10 to 15 快手, 9 穿山甲, and 7 or 8 百度.
                                        // For example, a 12-character code becomes 快手 and a
                                        // 5-character code keeps -1. The order matters because
                                        // each test only sets a lower bound.
                                        if (code.startsWith("huawei_")) {
                                            adType = EnumAdType.华为.getValue();
                                            code = code.trim().substring(7);
                                        } else if (code.trim().length() >= 16) {
                                            adType = EnumAdType.广点通.getValue();
                                        } else if (code.trim().length() >= 10) {
                                            adType = EnumAdType.快手.getValue();
                                        } else if (code.trim().length() >= 9) {
                                            adType = EnumAdType.穿山甲.getValue();
                                        } else if (code.trim().length() >= 7) {
                                            adType = EnumAdType.百度.getValue();
                                        }

                                        // A type of -1 means no rule matched, and such codes never
                                        // enter the list.
                                        if (adType > -1) {
                                            adItems.add(new AdCodeItem(code.trim(), 1, -1, adType, adShowType, -1, configInfo.isShow_confirm()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception here leaves adItems with whatever was added before the failure,
            // possibly nothing, in which case hasCachedAd returns false and startLoading does
            // nothing.
            e.printStackTrace();
        }
    }

    /** 是否允许加载广告 */
    private boolean isAppReady() {
        // Loading is permitted only while ContextChecker reports the app as top visible.
        return ContextChecker.isTopVisible(GlobalApp.getContext());
    }

    /** 逐个加载广告策略列表中的下一个广告 */
    private void loadNextAd() {
        try {
            // adIndex points at the next untried item. It is incremented before dispatch, so the
            // layer number logged by later callbacks is the 1-based position of the code in
            // flight.
            if (adIndex < adItems.size()) {
                AdCodeItem item = adItems.get(adIndex);
                adIndex++;

                // Each platform call below is asynchronous; control returns here, and the outcome
                // arrives later in onAdPreload or onError.
                if (item.getAdType() == EnumAdType.穿山甲.getValue()) {
                    loadTtAd(item);
                } else if (item.getAdType() == EnumAdType.广点通.getValue()) {
                    loadGdtAd(item);
                } else if (item.getAdType() == EnumAdType.快手.getValue()) {
                    loadKsAd(item);
                } else if (item.getAdType() == EnumAdType.百度.getValue()) {
                    loadBaiduAd(item);
                } else {
                    // Items whose type has no loader in this class, such as 华为 items, are skipped
                    // by recursing straight to the next index.
                    loadNextAd();
                }
            } else {
                // 所有层级广告都加载失败
                Logger.log("AdReward", TAG + " -> loadAd -> 策略完成，未加载成功激励视频-第" + adIndex + "层");
                // With the list exhausted the run ends: loading is cleared so startLoading can
                // begin again, and the listener receives onPreloadAdNoMatch.
                loading = false;
                if (callback != null) {
                    // 完成所有层级加载
                    callback.onPreloadAdNoMatch();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** 加载百度广告 */
    private void loadBaiduAd(AdCodeItem adCodeItem) {
        adCode = adCodeItem.getCode();
        Logger.log("AdReward", TAG + " -> loadBaiduAd -> adCode：" + adCode);
        // A fresh platform loader is created for each attempt and replaces the previous one in its
        // field. Registering this instance as the listener routes the loader's results back into
        // the callbacks below; the three other load methods follow the same pattern.
        baiduLoader = new BaiduRewardLoader();
        baiduLoader.setListener(this);
        baiduLoader.loadAd(activity, adCodeItem);
    }

    /** 加载广点通广告 */
    private void loadGdtAd(AdCodeItem adCodeItem) {
        adCode = adCodeItem.getCode();
        Logger.log("AdReward", TAG + " -> loadGdtAd -> adCode：" + adCode);
        gdtLoader = new GdtRewardLoader();
        gdtLoader.setListener(this);
        gdtLoader.loadAd(activity, adCodeItem);
    }

    /**
     * 请求打开后二次获取插屏广告
     */
    private void requestInterstitialAfterReward() {
        // The follow-up interstitial is fetched only when AdConfigManager allows it. A non-blank
        // position code for 激励后插屏 starts a separate InteractionAdLoader that is independent of
        // this waterfall.
        if (AdConfigManager.getInstance().shouldShowPostRewardInterstitial()) {
            new AdConfigClient().getOneAdConfig(new AdConfigReq(EnumAdShowType.激励后插屏.getValue()), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo adConfig) {
                    if (StringUtils.isNotBlank(adConfig.getPositionCode())) {
                        InteractionAdLoader interactionAdLoader = new InteractionAdLoader(activity, EnumAdShowType.激励后插屏.getValue(), adConfig.getPositionCode());
                        interactionAdLoader.startLoad();
                    }
                }

                @Override
                public void onError(String errorMessage) {

                }
            });
        }
    }

    /** 加载快手广告 */
    private void loadKsAd(AdCodeItem adCodeItem) {
        adCode = adCodeItem.getCode();
        Logger.log("AdReward", TAG + " -> loadKsAd -> adCode：" + adCode);
        ksLoader = new KsRewardLoader();
        ksLoader.setListener(this);
        ksLoader.loadAd(activity, adCodeItem);
    }

    /** 加载穿山甲广告 */
    private void loadTtAd(AdCodeItem adCodeItem) {
        adCode = adCodeItem.getCode();
        Logger.log("AdReward", TAG + " -> loadTTAd -> adCode：" + adCode);
        ttLoader = new RewardVideoAdLoader();
        ttLoader.setListener(this);
        ttLoader.loadAd(activity, adCodeItem);
    }

    /**
     * Fired by a platform loader when the request for placementId begins, and passed straight on
     * to the listener.
     */
    @Override
    public void onAdStartRequest(String placementId) {
        Logger.log("AdReward", TAG + " -> onAdStartRequest -> 预加载激励视频，" + placementId + "-第" + adIndex + "层");
        if (callback != null) {
            // 开始请求广告
            callback.onPreloadRequestAd();
        }
    }

    @Override
    public void onAdClose(String type, String placementId, boolean complete, boolean isValid) {
        // EnumAdType.valueOf(type) requires type to be exactly an enum constant name; any other
        // string makes it throw IllegalArgumentException, which this method does not catch. The
        // same precondition holds in every callback below that logs adv_plat_type.
        Logger.log("AdReward", TAG + " -> onAdClose -> " + type + "-第" + adIndex + "层");
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_close")
                // 广告位唯一标识
                .buildProperties("adv_space_id", placementId)
                // 广告页面 ID
                .buildProperties("adv_space_type", adShowType)
                // 广告平台类型
                .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                // 是否开启Gromore
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adShowType))
                // 广告类型，1-激励视频
                .buildProperties("adv_type", 1)
                // 广告完播状态，1 为完播，2 为未完播
                .buildProperties("adv_complete_status", complete ? 1 : 2));

        // The listener hears about the close before the optional interstitial request, so the
        // manager releases its cached ad first.
        if (callback != null) {
            callback.onPreloadAdClose(complete, isValid);
        }

        // 未完播请求插屏广告
        if (!complete) {
            requestInterstitialAfterReward();
        }
    }

    /**
     * Only a notification; the ad object itself is delivered separately through onAdPreload.
     */
    @Override
    public void onAdLoaded(String type, String placementId) {
        if (callback != null) {
            // 请求广告完成
            callback.onPreloadAdLoaded();
        }
    }

    @Override
    public void onAdComplete(String type, String placementId) {
        Logger.log("AdReward", TAG + " -> onAdComplete -> " + type + "-第" + adIndex + "层");
    }

    @Override
    public void onAdRender(String type) {

    }

    @Override
    public void onAdShow(String type, String placementId, MediationAdEcpmInfo adEcpmInfo) {
        Logger.log("neil", TAG + " -> onAdShow -> " + type + "-第" + adIndex + "层 广告位：" + placementId);
        // 激励视频广告展示
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_show")
                // 广告位唯一标识
                .buildProperties("adv_space_id", placementId)
                // 广告页面 ID
                .buildProperties("adv_space_type", adShowType)
                // 广告价格
                .buildProperties("ecpm", adEcpmInfo != null ? adEcpmInfo.getEcpm() : "")
                // SDK 名称
                .buildProperties("sdk_name", adEcpmInfo != null ? adEcpmInfo.getSdkName() : "")
                // 广告位
                .buildProperties("slot_id", adEcpmInfo != null ? adEcpmInfo.getSlotId() : "")
                // 广告平台类型
                .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                // 是否开启Gromore
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adShowType))
                // 广告类型，1-激励视频
                .buildProperties("adv_type", 1));
        if (callback != null) {
            // 广告展示回调
            callback.onPreloadAdShow();
        }
    }

    @Override
    public void onRewardVerify(String type, long showTime) {
        // 激励视频广告奖励回调
    }

    /**
     * Each failure is logged as an adv_req event with status 2 before moving on to the next layer,
     * so onError is the single callback that drives the waterfall forward.
     */
    @Override
    public void onError(String type, String placementId, int code, String message) {
        Logger.log("AdReward", TAG + " -> onError -> 预加载激励视频失败，code：" + code + "，msg：" + message + "，" + type + "-第" + adIndex + "层");
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_req")
                // 广告位唯一标识
                .buildProperties("adv_space_id", placementId)
                // 广告页面 ID
                .buildProperties("adv_space_type", adShowType)
                // 广告平台类型
                .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                // 是否开启Gromore
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adShowType))
                // 广告类型，1-激励视频
                .buildProperties("adv_type", 1)
                // 状态，1-成功，2-失败
                .buildProperties("adv_status", 2)
                // 错误码
                .buildProperties("adv_error_code", code)
                // 失败原因
                .buildProperties("failure_reason", message));
        // 加载下一层
        loadNextAd();
    }

    /**
     * A timeout neither advances the waterfall nor clears loading, because only onError and
     * onAdPreload do that.
     */
    @Override
    public void onAdTimeout(String type) {

    }

    /**
     * Success ends the run, so the remaining items are not tried. loading is cleared so a later
     * startLoading restarts from the first item, and the ad object is passed to the listener for
     * caching or immediate display.
     */
    @Override
    public void onAdPreload(String type, String placementId, RewardAdResult adResult) {
        Logger.log("AdReward", TAG + " -> onAdPreload -> 预加载激励视频成功：" + type + "-第" + adIndex + "层");
        // 置空标识
        loading = false;
        // 激励视频广告请求
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_req")
                // 广告位唯一标识
                .buildProperties("adv_space_id", placementId)
                // 广告页面 ID
                .buildProperties("adv_space_type", adShowType)
                // 广告平台类型
                .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                // 是否开启Gromore
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adShowType))
                // 广告类型，1-激励视频
                .buildProperties("adv_type", 1)
                // 状态，1-成功，2-失败
                .buildProperties("adv_status", 1));

        if (callback != null) {
            // 预加载广告视频
            callback.onPreloadAdReady(adResult);
        }
    }

    @Override
    public void onAdClick(String type, String placementId) {
        // Beyond the analytics event, clicks are counted persistently through SpHelper under
        // reward_ad_click_num, read and then incremented, so a stored 3 becomes 4.
        Logger.log("neil", TAG + " -> onAdClick -> " + type + "-第" + adIndex + "层 广告位：" + placementId);
        // 激励视频广告点击
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("adv_click")
                // 广告位唯一标识
                .buildProperties("adv_space_id", placementId)
                // 广告页面 ID
                .buildProperties("adv_space_type", adShowType)
                // 广告平台类型
                .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                // 是否开启Gromore
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adShowType))
                // 广告类型，1-激励视频
                .buildProperties("adv_type", 1));
        // 记录广告点击次数
        int adClickNum = SpHelper.getInstance().getInt("reward_ad_click_num", 0);
        SpHelper.getInstance().putInt("reward_ad_click_num", adClickNum + 1);
    }

    /** 判断当前是否可以加载广告 */
    public boolean hasCachedAd() {
        // Nothing is cached here. The method returns true only when the app is visible, the list
        // is non-empty, and AdConfigManager gives a positive ad type for this page.
        // RewardAdManager also relies on it to fail a show that is still waiting.
        if (!isAppReady()) {
            return false;
        }
        if (adItems == null || adItems.isEmpty()) {
            return false;
        }
        return AdConfigManager.getInstance().getAdTypeForPosition(adShowType) > 0;
    }

    /** 开始加载广告流程 */
    public void startLoading() {
        // A rejected start returns silently without any callback, so the caller receives neither a
        // ready nor a no-match event.
        if (!hasCachedAd()) {
            return;
        }

        // Returns early while a run is in progress. The flag is cleared in onAdPreload or when every layer has failed.
        if (loading) {
            // 预加载处理中
            return;
        }

        loading = true;
        // Every run starts again at the first item, so a retry after a full failure walks the
        // whole list once more.
        adIndex = 0;
        loadNextAd();
    }
}
