/*
 * Loads an interstitial ad for one display type by trying queued ad-unit codes one after another,
 * and shows it as soon as a platform returns it. startLoad checks the loading flag and hasAds,
 * then loadNext takes codes from the front of the queue and starts the matching platform loader
 * with this object as listener. onError logs the failure and takes the next code. When the queue
 * is empty, a HuaweiInteractionLoader fallback may start once. onAdPreload shows 快手, 百度 and
 * full-screen results right away, but keeps an express result for onAdRender to show. onAdClose
 * logs the close and releases everything, so one instance serves one display.
 */
package ad.reward;

import android.app.Activity;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.AdvertisConfigInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.ArrayDeque;
import java.util.List;

import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import app.ads.FullScreenAdLoader;
import app.util.ContextChecker;
import app.util.StringUtils;
import util.Logger;
import baidu.BaiduInteractionLoader;
import huawei.HuaweiInteractionLoader;
import kuaishou.KsInteractionLoader;
import callback.AdListener;
import model.AdCodeItem;
import model.FullScreenAdResult;

public class InteractionAdLoader implements AdListener<FullScreenAdResult> {
    public static final String TAG = "c";
    private Activity activity;
    private FullScreenAdLoader ttLoader;
    private KsInteractionLoader ksLoader;
    /**
     * Number of codes taken in the current round, used only in logs; it is reset by startLoad and
     * when the queue runs out.
     */
    private int depth;
    /**
     * Set by startLoad and cleared by onAdLoaded or when the queue runs out; while set, further
     * startLoad calls are ignored.
     */
    private boolean loading;
    private BaiduInteractionLoader baiduLoader;
    private boolean destroyed;
    /**
     * 广告位显示类型
     */
    private int showType;

    /**
     * 请求的广告列表
     */
    private ArrayDeque<AdCodeItem> pendingAds = new ArrayDeque<>();
    /**
     * Express result kept between onAdPreload and onAdRender; release destroys it.
     */
    private FullScreenAdResult preloadedAd;
    /**
     * Besides holding the fallback loader, being non-null means the fallback has already started,
     * so loadNext starts it at most once.
     */
    private HuaweiInteractionLoader huaweiLoader;

    public InteractionAdLoader(Activity act, int type, String codes) {
        this.activity = act;
        this.showType = type;
        parseAdCodes(codes);
    }

    /**
     * Same rules as the feed loader, except items carry an ad count of -1 and new_value codes may
     * use a "huawei_" prefix or map to 百度.
     */
    private void parseAdCodes(String adCodeItems) {
        try {
            // Clearing first means a repeat parse replaces the queue instead of appending
            // duplicates.
            pendingAds.clear();
            if (StringUtils.isNotBlank(adCodeItems)) {
                Logger.d("neil", TAG + " -> code : " + adCodeItems.trim());
                pendingAds.add(new AdCodeItem(adCodeItems.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, -1, false));
            } else {
                List<AdvertisConfigInfo> configList = AdConfigManager.getInstance().getAdvertisConfigs();
                if (configList != null && !configList.isEmpty()) {
                    for (AdvertisConfigInfo item : configList) {
                        if (item.getType() == EnumAdType.穿山甲_广点通.getValue() && item.getShow_type() == showType) {
                            //后台打开聚合广告
                            if (AdConfigManager.getInstance().isUnionAdEnabled(showType) && StringUtils.isNotBlank(item.getGromore_value())) {
                                String[] codes = item.getGromore_value().replace("|", ",").split(",");
                                for (String code : codes) {
                                    if (StringUtils.isNotBlank(code)) {
                                        Logger.d("neil", TAG + " -> code : " + code.trim());
                                        pendingAds.add(new AdCodeItem(code.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, -1, item.isShow_confirm()));
                                    }
                                }
                            } else if (StringUtils.isNotBlank(item.getNew_value())) {
                                String[] codes = item.getNew_value().replace("|", ",").split(",");
                                for (String tmp : codes) {
                                    if (StringUtils.isNotBlank(tmp)) {
                                        int type = -1;
                                        String code = tmp;
                                        // The prefix test uses the untrimmed piece. For
                                        // "huawei_abc" the 7-character prefix is removed, leaving
                                        // code "abc" typed 华为.
                                        if (tmp.startsWith("huawei_")) {
                                            type = EnumAdType.华为.getValue();
                                            code = tmp.trim().substring(7);
                                        } else if (tmp.trim().length() >= 16) {
                                            type = EnumAdType.广点通.getValue();
                                        } else if (tmp.trim().length() >= 10) {
                                            type = EnumAdType.快手.getValue();
                                        } else if (tmp.trim().length() >= 9) {
                                            type = EnumAdType.穿山甲.getValue();
                                        } else if (tmp.trim().length() >= 7) {
                                            type = EnumAdType.百度.getValue();
                                        }
                                        if (type > -1) {
                                            pendingAds.add(new AdCodeItem(code.trim(), 1, -1, type, showType, -1, item.isShow_confirm()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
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
     * Codes are removed as they are taken, so each is tried at most once per instance. 穿山甲, 快手 and
     * 百度 start a loader. Any other type, such as 广点通 or 华为 items, is skipped by recursing to the
     * next code, and depth still counts it.
     */
    private void loadNext() {
        try {
            if (destroyed) return;
            AdCodeItem tmp = pendingAds.pollFirst();
            if (tmp != null) {
                depth++;
                if (tmp.getAdType() == EnumAdType.穿山甲.getValue()) {
                    loadTtAd(tmp);
                } else if (tmp.getAdType() == EnumAdType.快手.getValue()) {
                    loadKsAd(tmp);
                } else if (tmp.getAdType() == EnumAdType.百度.getValue()) {
                    loadBaiduAd(tmp);
                } else {
                    loadNext();
                }
            } else {
                // The fallback runs only if it has not run yet and isInnerAdEnabled(showType) is
                // true. loading and depth are reset either way, but hasAds is now false because
                // the queue is empty.
                Logger.d("AdInteraction", TAG + " -> 策略完成，未加载成功插屏广告");
                if (huaweiLoader == null && AdConfigManager.getInstance().isInnerAdEnabled(showType)) {
                    loadFallbackAd();
                }
                depth = 0;
                loading = false;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void loadBaiduAd(AdCodeItem tmp) {
        if (destroyed) return;
        baiduLoader = new BaiduInteractionLoader();
        baiduLoader.setListener(this);
        baiduLoader.loadAd(activity, tmp);
    }

    private void loadFallbackAd() {
        if (destroyed) return;
        huaweiLoader = new HuaweiInteractionLoader();
        huaweiLoader.setListener(this);
        huaweiLoader.loadAd(activity, new AdCodeItem("", -1, -1, showType, showType, -1, true));
    }

    private void loadKsAd(AdCodeItem tmp) {
        if (destroyed) return;
        ksLoader = new KsInteractionLoader();
        ksLoader.setListener(this);
        ksLoader.loadAd(activity, tmp);
    }

    /**
     * 穿山甲 codes go through FullScreenAdLoader, which can return an express ad or a full-screen
     * video; onAdPreload handles both.
     */
    private void loadTtAd(AdCodeItem tmp) {
        if (destroyed) return;
        ttLoader = new FullScreenAdLoader();
        ttLoader.setListener(this);
        ttLoader.loadAd(activity, tmp);
    }

    @Override
    public void onAdStartRequest(String type) {
        if (destroyed) return;
        Logger.d("AdInteraction", TAG + " -> onAdStartRequest -> " + type + "-第" + (depth) + "层");
    }

    /**
     * Logs adv_close with adv_type 3, then releases. Later callbacks that check destroyed, such as
     * onError, do nothing after this.
     */
    @Override
    public void onAdClose(String type, String adCode, boolean success, boolean skipVideo) {
        Logger.d("AdInteraction", TAG + " -> onAdClose -> " + type);
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 3));
        release();
    }

    /**
     * Clearing loading here lets startLoad begin a new round from whatever codes remain in the
     * queue.
     */
    @Override
    public void onAdLoaded(String type, String code) {
        loading = false;
        Logger.d("AdInteraction", TAG + " -> onAdLoaded -> " + type + "，广告位代码：" + code);
        notifyLoadResult(type + "插屏广告加载成功，广告位代码：" + code);
    }

    private void notifyLoadResult(String msg) {
    }

    @Override
    public void onAdComplete(String type, String adCode) {

    }

    /**
     * Shows only the express result that onAdPreload stored; other result types are shown inside
     * onAdPreload itself.
     */
    @Override
    public void onAdRender(String type) {
        try {
            if (preloadedAd != null && preloadedAd.getExpressAd() != null) {
                preloadedAd.getExpressAd().showInteractionExpressAd(activity);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Logs adv_show with eCPM, SDK name and slot id; when ecpm is null these are logged as empty
     * strings.
     */
    @Override
    public void onAdShow(String platform, String adCode, MediationAdEcpmInfo ecpm) {
        Logger.d("AdInteraction", TAG + " -> onAdShow -> " + platform + "-第" + (depth) + "层");
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", showType)
                .buildProperties("ecpm", (ecpm != null ? ecpm.getEcpm() : ""))
                .buildProperties("sdk_name", (ecpm != null ? ecpm.getSdkName() : ""))
                .buildProperties("slot_id", (ecpm != null ? ecpm.getSlotId() : ""))
                .buildProperties("adv_plat_type", EnumAdType.valueOf(platform).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 3));
        if (showType != EnumAdShowType.我的tab插屏.getValue()) {
            EnumAdShowType.首页插屏.getValue();
        }
    }

    @Override
    public void onRewardVerify(String type, long amount) {

    }

    /**
     * Logs an adv_req failure with adv_status 2, the error code and the message, then tries the
     * next code. EnumAdType.valueOf throws if type is not an exact constant name, and in that case
     * loadNext is not reached.
     */
    @Override
    public void onError(String type, String adCode, int code, String msg) {
        if (destroyed) return;
        Logger.d("AdInteraction", TAG + " -> onError -> " + type + " code：" + code + " msg：" + msg + "-第" + (depth) + "层");
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 3)
                .buildProperties("adv_status", 2)
                .buildProperties("adv_error_code", code)
                .buildProperties("failure_reason", msg));
        loadNext();
    }

    @Override
    public void onAdTimeout(String type) {

    }

    @Override
    public void onAdClick(String type, String adCode) {
        Logger.d("AdInteraction", TAG + " -> onAdClick -> " + type);
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                .buildProperties("adv_type", 3));
    }

    /**
     * Destroys every loader and the stored express ad. destroyed is never reset, so the instance
     * starts no new loads afterward.
     */
    public void release() {
        try {
            activity = null;
            destroyed = true;
            if (ttLoader != null) {
                ttLoader.destroy();
                ttLoader = null;
            }
            if (ksLoader != null) {
                ksLoader.destroy();
                ksLoader = null;
            }
            if (baiduLoader != null) {
                baiduLoader.destroy();
                baiduLoader = null;
            }
            if (huaweiLoader != null) {
                huaweiLoader.destroy();
                huaweiLoader = null;
            }
            if (preloadedAd != null) {
                preloadedAd.destroy();
                preloadedAd = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Needs the network to be up, at least one code left in the queue and any non-zero value,
     * negatives included, from getAdTypeForPosition.
     */
    public boolean hasAds() {
        if (!isNetworkReady()) {
            return false;
        }
        if (pendingAds == null || pendingAds.isEmpty()) {
            return false;
        }
        if (AdConfigManager.getInstance().getAdTypeForPosition(showType) != 0) {
            return true;
        }
        return false;
    }

    /**
     * 预加载成功
     */
    @Override
    public void onAdPreload(String type, String code, FullScreenAdResult result) {
        // Logs adv_status 1 and does not call loadNext, so the first success ends the round. A
        // null result throws after the log event and is caught below.
        try {
            Logger.d("AdInteraction", TAG + " -> onAdPreload -> " + type + " code：" + code);
            AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                    .buildProperties("adv_space_id", code)
                    .buildProperties("adv_space_type", showType)
                    .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                    .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(showType))
                    .buildProperties("adv_type", 3)
                    .buildProperties("adv_status", 1));
            if (result.getAdType() == EnumAdType.穿山甲.getValue()) {
                if (result.getExpressAd() != null) {
                    // The express ad is not shown here; it waits for onAdRender.
                    preloadedAd = result;
                } else if (result.getFullScreenVideoAd() != null) {
                    //全屏视频
                    result.getFullScreenVideoAd().showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            } else if (result.getAdType() == EnumAdType.快手.getValue()) {
                if (result.getKsInterstitialAd() != null) {
                    // The 快手 interstitial is shown with a default KsVideoPlayConfig built on the
                    // spot.
                    KsVideoPlayConfig mKsVideoPlayConfig = new KsVideoPlayConfig.Builder().build();
                    result.getKsInterstitialAd().showInterstitialAd(activity, mKsVideoPlayConfig);
                }
            } else if (result.getAdType() == EnumAdType.百度.getValue()) {
                if (result.getBaiduAd() != null) {
                    result.getBaiduAd().show();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The loading guard drops overlapping calls. Because codes are used up, a later round only
     * tries the codes still left in the queue.
     */
    public void startLoad() {
        if (loading) {
            return;
        }
        if (!hasAds()) {
            return;
        }
        loading = true;
        depth = 0;
        loadNext();
    }
}
