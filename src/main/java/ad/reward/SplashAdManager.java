/*
 * Builds an ordered queue of splash ad slots, either from the single code passed in or from the ad
 * configuration, and then tries them one at a time. start() pops the first slot and hands it to a
 * new platform loader that reports back to this object. An error callback moves on to the next
 * slot. When the queue is empty, the manager falls back to the inner ad or reports a splash error.
 * The caller must call start() after construction and destroy() when finished. destroy() sets a
 * one-way flag that stops further loads and forwarding.
 */
package ad.reward;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.theme.xiu.model.entity.AdvertisConfigInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.kwad.components.core.widget.KsLogoView;

import java.util.ArrayDeque;
import java.util.List;

import ads.AdConfigManager;
import ads.baidu.BaiduAdLoader;
import ads.callback.AdListener;
import ad.splash.SplashCallback;
import model.AdCodeItem;
import ad.preload.AdPreloadResult2;
import ads.gdt.GdtAdLoader;
import ads.inner.InnerAdLoader;
import ads.ks.KsAdLoader;
import app.ads.CsjAdLoader;
import app.util.StringUtils;
import app.util2.SpHelper;
import util.Logger;
import util.ScreenUtils;
import analytics.AnalyticsTracker;

/**
 * Every platform loader created here registers this object as its listener, so the ad callbacks
 * below are where each asynchronous load attempt ends up.
 */
public class SplashAdManager implements AdListener<AdPreloadResult2> {

    private Activity activity;
    /**
     * Filled only by loadConfig in the constructor and consumed from the front by loadNext. A
     * later start() therefore continues with whatever slots remain, and once the queue is empty it
     * goes straight to the fallback.
     */
    private ArrayDeque<AdCodeItem> pendingSlots = new ArrayDeque<>();
    private SplashCallback listener;
    /**
     * Number of slots polled in the current run, so the first slot tried is tier 1. It is used
     * only in log messages and is reset by start() and when the queue runs out.
     */
    private int tierIndex;
    /**
     * loading blocks a second start() while a run is in progress. It is cleared by onAdLoaded or
     * when the queue is exhausted, but not by an error in the middle of the chain. destroyed is
     * never reset once set.
     */
    private boolean loading, destroyed;
    private int adSpaceType;
    /**
     * Each of these fields holds only the most recent loader of its platform, so destroy() can
     * release it. Trying a second slot of the same platform replaces the reference.
     */
    private CsjAdLoader csjAd;
    private GdtAdLoader gdtAd;
    private KsAdLoader ksAd;
    private BaiduAdLoader baiduAd;
    private InnerAdLoader innerAd;

    public SplashAdManager(Activity activity, SplashCallback listener, int adSpaceType, String adCode) {
        this.activity = activity;
        this.listener = listener;
        this.adSpaceType = adSpaceType;
        // The configuration is read once, here. start() never re-reads it.
        loadConfig(adCode);
    }




    /**
     * 从配置文件加载广告位信息
     */
    private void loadConfig(String adCodeInfo) {
        try {
            // The queue is cleared first, so slots are never duplicated even though this method
            // fills it in place.
            pendingSlots.clear();
            List<AdvertisConfigInfo> configs = AdConfigManager.getInstance().getAdvertisConfigs();
            if (configs != null && !configs.isEmpty()) {
                for (AdvertisConfigInfo configInfo : configs) {
                    // This first pass only stores first show positions for the two list feed show
                    // types. The key is "list_ad_show_position_" plus the enum constant's string
                    // form. It adds no slots.
                    if (configInfo.getType() == EnumAdType.穿山甲_广点通.getValue()) {

                        if (configInfo.getShow_type() == EnumAdShowType.视频图片列表信息流.getValue()) {
                            SpHelper.getInstance().put("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, configInfo.getFirst_show_position());
                        } else if (configInfo.getShow_type() == EnumAdShowType.横屏视频图片信息流.getValue()) {
                            SpHelper.getInstance().put("list_ad_show_position_" + EnumAdShowType.横屏视频图片信息流, configInfo.getFirst_show_position());
                        }
                    }

                }
            }
            // A non-blank explicit code takes the place of the configuration: exactly one 穿山甲 slot
            // is queued, built with the seven-argument constructor.
            if (StringUtils.isNotBlank(adCodeInfo)) {
                Logger.debug("adlog", "AdSplash -> code : " + adCodeInfo.trim());
                pendingSlots.add(new AdCodeItem(adCodeInfo.trim(), 1, -1, EnumAdType.穿山甲.getValue(), adSpaceType, -1, false));
            } else {
                // The second pass fetches the configs again and stores the first show position for
                // the 视频图片列表信息流 type a second time before collecting slots.
                List<AdvertisConfigInfo> slotConfigs = AdConfigManager.getInstance().getAdvertisConfigs();
                if (slotConfigs != null && !slotConfigs.isEmpty()) {
                    for (AdvertisConfigInfo configInfo : slotConfigs) {
                        if (configInfo.getType() == EnumAdType.穿山甲_广点通.getValue()) {
                            if (configInfo.getShow_type() == EnumAdShowType.视频图片列表信息流.getValue()) {
                                SpHelper.getInstance().put("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, configInfo.getFirst_show_position());
                            }
                        }
                        // Only configs of type 穿山甲_广点通 whose show_type equals adSpaceType add
                        // slots. Several matching configs all append to the queue, in list order.
                        if (configInfo.getType() == EnumAdType.穿山甲_广点通.getValue() && configInfo.getShow_type() == adSpaceType) {
                            Logger.debug("adlog", "AdSplash -> getGroMoreConfig : " + AdConfigManager.getInstance().isUnionAdEnabled(adSpaceType));
                            // When the union mode is enabled and gromore_value is non-blank, every
                            // code from it is queued as 穿山甲. "|" and "," both act as separators,
                            // so "a|b, c" gives the slots "a", "b" and "c" after trimming.
                            if (AdConfigManager.getInstance().isUnionAdEnabled(adSpaceType) && StringUtils.isNotBlank(configInfo.getGromore_value())) {
                                for (String code : configInfo.getGromore_value().replace("|", ",").split(",")) {
                                    if (StringUtils.isNotBlank(code)) {
                                        Logger.debug("adlog", "AdSplash -> code : " + code.trim());
                                        pendingSlots.add(new AdCodeItem(code.trim(), 1, -1, EnumAdType.穿山甲.getValue(), adSpaceType, -1, configInfo.isShow_confirm(), configInfo.isShow_custom()));
                                    }
                                }
                            } else if (StringUtils.isNotBlank(configInfo.getNew_value())) {
                                for (String code : configInfo.getNew_value().replace("|", ",").split(",")) {
                                    if (StringUtils.isNotBlank(code)) {
                                        // 按前缀或代码长度判断广告平台
                                        int adType = -1;
                                        // The prefix is tested on the untrimmed code, so a code
                                        // with leading spaces skips the prefix rules and is
                                        // classified by length. After the trim, substring removes
                                        // the prefix, so "vivo_123" becomes "123". loadNext has no
                                        // branch for VIVO or 华为 items, so it skips them.
                                        if (code.startsWith("vivo_")) {
                                            adType = EnumAdType.VIVO.getValue();
                                            code = code.trim().substring(5);
                                        } else if (code.startsWith("huawei_")) {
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
                                        // Codes shorter than 7 characters leave adType at -1 and
                                        // are dropped without a log message.
                                        if (adType > -1)
                                            pendingSlots.add(new AdCodeItem(code.trim(), 1, -1, adType, adSpaceType, -1, configInfo.isShow_confirm(), configInfo.isShow_custom()));
                                    }
                                }
                            }
                        }
                    }
                }
                // This default applies only in the configuration branch. It is used when no config
                // produced a usable slot, so a run always has at least one slot to try.
                if (pendingSlots.isEmpty()) {
                    pendingSlots.add(new AdCodeItem("CSJ_SPLASH_CODE_ID_PLACEHOLDER", 1, -1, EnumAdType.穿山甲.getValue(), adSpaceType, -1, true));
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

	}

    /**
     * Drives the chain of attempts. Each loader's onAdError calls back here, so slots are tried
     * strictly one after another and never in parallel.
     */
    private void loadNext() {
        try {
            if (destroyed) {
                return;
            }

            AdCodeItem adCode = pendingSlots.pollFirst();
            if (adCode != null) {
                // The counter is incremented before dispatch, so an item that is skipped still
                // uses up a tier number.
                tierIndex ++;
                if (adCode.getAdType() == EnumAdType.穿山甲.getValue()) {
                    loadCsjAd(adCode);
                } else if (adCode.getAdType() == EnumAdType.广点通.getValue()) {
                    loadGdtAd(adCode);
                } else if (adCode.getAdType() == EnumAdType.快手.getValue()) {
                    loadKsAd(adCode);
                } else if (adCode.getAdType() == EnumAdType.百度.getValue()) {
                    loadBaiduAd(adCode);
                } else {
                    // Item types with no branch (VIVO, 华为) are skipped at once by recursion
                    // instead of waiting for a callback.
                    loadNext();
                }
            } else {
                Logger.debug("adlog", "AdSplash -> 策略完成，未加载成功开屏广告");
                // When the queue is exhausted, the run ends here. The inner ad is tried if it is
                // enabled for this space type; otherwise the caller receives onSplashError.
                if(AdConfigManager.getInstance().isInnerAdEnabled(adSpaceType)) {
                    loadInnerAd();
                } else {
                    if (listener != null) listener.onSplashError();
                }
                tierIndex = 0;
                loading = false;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }




	/**
	 * Each of the four platform methods builds a fresh loader, registers this object as its
	 * listener and starts an asynchronous load with the activity. The result arrives through the
	 * callbacks below.
	 */
	private void loadCsjAd(AdCodeItem csjAdCode) {

        if (destroyed) {
            return;
        }

        csjAd = new CsjAdLoader();
        csjAd.setListener(this);
        csjAd.loadAd(activity, csjAdCode);
	}


	private void loadGdtAd(AdCodeItem gdtAdCode) {

        if (destroyed) {
            return;
        }

        gdtAd = new GdtAdLoader();
        gdtAd.setListener(this);
        gdtAd.loadAd(activity, gdtAdCode);
	}


    private void loadKsAd(AdCodeItem ksAdCode) {

        if (destroyed) {
            return;
        }

        ksAd = new KsAdLoader();
        ksAd.setListener(this);
        ksAd.loadAd(activity, ksAdCode);
	}

    private void loadBaiduAd(AdCodeItem baiduAdCode) {

        if (destroyed) {
            return;
        }

        baiduAd = new BaiduAdLoader();
        baiduAd.setListener(this);
        baiduAd.loadAd(activity, baiduAdCode);
	}

    private void loadInnerAd() {
        Logger.debug("adlog", "AdSplash -> loadInnerAd ");
        if (destroyed) {
            return;
        }
        innerAd = new InnerAdLoader();
        innerAd.setListener(this);
        // The inner ad slot has an empty code and is built only from adSpaceType.
        innerAd.loadSplashAd(activity, new AdCodeItem("", -1, -1, adSpaceType, adSpaceType, -1, true));
    }

	private void reportLoaded(String msg) {

    }

    /**
     * Ignored after destroy(). Otherwise it tells the caller that a platform request has begun for
     * the current tier.
     */
    @Override
    public void onAdStartRequest(String platType) {
        if (destroyed) {
            return;
        }
        Logger.debug("adlog", "AdSplash -> onAdStartRequest -> " + platType + "-第" + tierIndex + "层");
        if (listener != null) listener.onSplashRequestAd();
    }

    @Override
    public void onAdClose(String platType, String adSpaceCode, boolean confrimStatus, boolean netexception) {
        Logger.debug("adlog", "AdSplash -> onAdClose -> " + platType);
        AnalyticsTracker.getInstance()
                .logAction(new UserActionLogSaveReq("adv_close")
                        .buildProperties("adv_space_id", adSpaceCode)
                        .buildProperties("adv_space_type", adSpaceType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(platType).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adSpaceType))
                        .buildProperties("adv_type", 2));
        if (listener != null) listener.onSplashAdClose(confrimStatus, netexception);
    }
    @Override
    public void onAdLoaded(String platType, String adSpaceCode) {
        // Clearing loading lets a later start() run again, and that run continues with the slots
        // still in the queue.
        loading = false;
        Logger.debug("adlog", "AdSplash -> onAdLoaded -> " + platType + "，广告位代码：" + adSpaceCode);
        reportLoaded(platType + "开屏广告加载成功，广告位代码：" + adSpaceCode);
        if (listener != null) listener.onSplashAdLoaded();
    }

    @Override
    public void onAdExpire(String platType, String adSpaceCode) {
    }

    @Override
    public void onAdPresent(String platType) {
        // A present event is passed on to the caller as onSplashAdDismiss.
        Logger.debug("adlog", "AdSplash -> onAdPresent -> " + platType + "-第" + tierIndex + "层");
        if (listener != null) listener.onSplashAdDismiss();
    }

    @Override
    public void onAdShow(String platType, String adSpaceCode, MediationAdEcpmInfo adEcpmInfo) {
        Logger.debug("adlog", "AdSplash -> onAdShow -> " + platType + "-第" + tierIndex + "层 广告位：" + adSpaceCode);
        //分析点 显示广告    adv_show
        AnalyticsTracker.getInstance()
                .logAction(new UserActionLogSaveReq("adv_show")
                        .buildProperties("adv_space_id", adSpaceCode)
                        .buildProperties("adv_space_type", adSpaceType)
                        .buildProperties("ecpm", adEcpmInfo != null ? adEcpmInfo.getEcpm() : "")
                        .buildProperties("sdk_name", adEcpmInfo != null ? adEcpmInfo.getSdkName() : "")
                        .buildProperties("slot_id", adEcpmInfo != null ? adEcpmInfo.getSlotId() : "")
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(platType).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adSpaceType))
                        .buildProperties("adv_type", 2));
        if (listener != null) listener.onSplashAdShow();
    }

    @Override
    public void onAdTick(String platType, long millisUntilFinished) {
        Logger.debug("adlog", "AdSplash -> onAdTick -> time：" + millisUntilFinished + "，" + platType + "-第" + tierIndex + "层");

        // The remaining countdown time is passed on unchanged.
        if (listener != null) listener.onSplashAdTick(millisUntilFinished);
    }

    @Override
    public void onAdError(String platType, String adSpaceCode, int errcode, String errmsg) {
        // Errors that arrive after destroy() are dropped, which stops the chain.
        if (destroyed) {
            return;
        }
        Logger.debug("adlog", "AdSplash -> onError -> " + platType + " code：" + errcode + " msg：" + errmsg + "-第" + tierIndex + "层");
        // A failed request is logged under the same adv_req event as a started one. adv_status 2
        // marks the failure, and the error code and message are attached.
        AnalyticsTracker.getInstance()
                .logAction(new UserActionLogSaveReq("adv_req")
                        .buildProperties("adv_space_id", adSpaceCode)
                        .buildProperties("adv_space_type", adSpaceType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(platType).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adSpaceType))
                        .buildProperties("adv_type", 2)
                        .buildProperties("adv_status", 2)
                        .buildProperties("adv_error_code", errcode)
                        .buildProperties("failure_reason", errmsg));
        // This is the one callback that moves the chain forward: the next queued slot, or the
        // fallback, is tried.
        loadNext();
    }

    @Override
    public void onAdStatus(String status) {
        // The status string is passed on to the caller as the SDK name.
        if (listener != null) listener.onSplashAdSDKName(status);
    }

    @Override
    public void onAdClick(String platType, String adSpaceCode) {
        Logger.debug("adlog", "AdSplash -> onAdClick -> " + platType + "-第" + tierIndex + "层 广告位：" + adSpaceCode);
        // The click count is stored in SpHelper, so it adds up across manager instances and grows
        // by one per click.
        int clickNum = SpHelper.getInstance().getInt("splash_ad_click_num", 0) + 1;
        SpHelper.getInstance().put("splash_ad_click_num", clickNum);
        //分析点 点击广告   adv_click
        AnalyticsTracker.getInstance()
                .logAction(new UserActionLogSaveReq("adv_click")
                        .buildProperties("adv_space_id", adSpaceCode)
                        .buildProperties("adv_space_type", adSpaceType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(platType).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adSpaceType))
                        .buildProperties("adv_type", 2));
        if (listener != null) listener.onAdClick();
    }

    @Override
    public void onAdPreLoad(String plat, String locationId, AdPreloadResult2 adPreloadResult) {
        // Ignored after destroy(). The started request is logged with adv_status 1.
        if (destroyed) {
            return;
        }
        Logger.debug("adlog", "AdSplash -> onAdPreLoad -> " + plat);
        //分析点 开始请求广告   adv_req
        AnalyticsTracker.getInstance()
                .logAction(new UserActionLogSaveReq("adv_req")
                        .buildProperties("adv_space_id", locationId)
                        .buildProperties("adv_space_type", adSpaceType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(plat).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(adSpaceType))
                        .buildProperties("adv_type", 2)
                        .buildProperties("adv_status", 1));
        // The ready result reaches the caller only when it is non-null.
        if (listener != null && adPreloadResult != null) listener.onSplashAdReady(adPreloadResult);
    }

    /**
     * The activity and listener are cleared and the flag is set before the loaders are released.
     * Any callback fired while a loader shuts down therefore finds no listener and, where it
     * checks, a destroyed manager.
     */
    public void destroy() {
        try {
            activity = null;
            listener = null;
            destroyed = true;
            if (csjAd != null) {
                csjAd.destroy();
                csjAd = null;
            }

            if (gdtAd != null) {
                gdtAd.destroy();
                gdtAd = null;
            }

            if (ksAd != null) {
                ksAd.destroy();
                ksAd = null;
            }

            if (baiduAd != null) {
                baiduAd.destroy();
                baiduAd = null;
            }

            if(innerAd !=null) {
                innerAd.destroy();
                innerAd =null;
            }
        } catch (Throwable e) {
            // A failure while releasing one loader skips the loaders after it, but the manager
            // stays marked as destroyed.
            Logger.error("adlog", "AdSplash -> destroy -> ex: " + e.getMessage(), e);
        }
    }

    /**
     * Calling start() while a run is in progress does nothing. Otherwise it resets the tier count
     * and polls the next queued slot.
     */
    public void start() {
	    if (loading) return;
	    this.loading = true;
        this.tierIndex = 0;
	    loadNext();
    }

	//需要调整tt-logo的位置
	public void adjustLogoLayout(View view) {
		try {
			FrameLayout.LayoutParams layoutParams;
			KsLogoView ksLogoContainer = view.findViewById(R.id.ksad_splash_logo_container);
			if (ksLogoContainer != null) {
				layoutParams = (FrameLayout.LayoutParams) ksLogoContainer.getLayoutParams();
				layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
				layoutParams.bottomMargin = ScreenUtils.dp2px(5);
				layoutParams.leftMargin = ScreenUtils.dp2px(5);
			}

			ViewGroup vg = (ViewGroup) view;
			if (vg.getChildCount() > 0) {
				ViewGroup vg2 = (ViewGroup) vg.getChildAt(0);
				for (int j = 0; j < vg2.getChildCount(); j++) {
					View child = vg2.getChildAt(j);
					// 找到tt-logo相关的小尺寸TextView
					if (child instanceof TextView && child.getWidth() < 120 && child.getHeight() < 60) {
						layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
						layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
						layoutParams.bottomMargin = ScreenUtils.dp2px(5);
						layoutParams.leftMargin = ScreenUtils.dp2px(5);
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
