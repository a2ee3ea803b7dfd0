/*
 * Keeps one process-wide instance that fetches a reward ad position for a page, drives a
 * RewardAdLoader to preload an ad, and caches the ready ad together with its ready time. The ad is
 * shown either at once in showRewardAd or later in onPreloadAdReady when a show was requested
 * while loading was still running. The flags preloading, showPending and noMatchFlag, together
 * with preloadedAd and the two timestamps, carry state between requestRewardAd, showRewardAd and
 * the loader callbacks. Closing the ad releases the cache and drops the Activity and listener
 * references.
 */
package ad.reward;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.model.entity.AdConfigInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.req.AdConfigReq;
import com.kwad.sdk.api.KsVideoPlayConfig;

import ad.AdConfigClient;
import app.ads.listener.RewardPlayListener;
import adcallback.RewardRequestCallback;
import adcallback.RewardShowListener;
import app.ads.model.RewardAdResult;
import app.callback.ResultCallback;
import util.Logger;
import app.util2.StringUtils;

/**
 * 激励视频广告管理器（预加载 / 调度）
 */
public class RewardAdManager implements RewardPlayListener {

    public static final String TAG = "e";
    /**
     * Created eagerly and shared by every caller, so state left by one page's request is what the
     * next request or show sees.
     */
    private static RewardAdManager INSTANCE = new RewardAdManager();
    private Activity activity;
    /** 正在加载中 / 请求中标识 */
    private boolean preloading;
    /** 已预加载广告视频 */
    private RewardAdResult preloadedAd;
    /** 上次预加载广告时间 */
    private long lastRequestTime;
    /** 上次预加载广告就绪时间 */
    private long lastReadyTime;
    /** 是否需要展示广告 */
    private boolean showPending;
    /** 是否无匹配广告 */
    private boolean noMatchFlag;
    /** 广告页面 type */
    private int adShowType;
    /** 广告流程回调 */
    private RewardShowListener adListener;
    /** 广告加载动画 */
    private LottieAnimationView loadingView;
    /** 广告加载器 */
    private RewardAdLoader currentLoader;
    /** 广告缓存过期时间 (28分钟) */
    private long expireMillis = 28 * 60 * 1000;

    public static RewardAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 请求激励视频广告
     *
     * @param activity       传递进来的 Activity
     * @param adShowType     广告展示类型
     * @param requestCallback 结果回调
     */
    public void requestRewardAd(Activity activity, int adShowType, RewardRequestCallback requestCallback) {
        try {
            Logger.log("AdReward", TAG + " -> requestRewardAd -> adShowType: " + EnumAdShowType.fromValue(adShowType).name());
            // 1. 储存 Activity
            this.activity = activity;

            // A repeated request for the same page is ignored while preloading is still true and
            // less than 10 seconds have passed. For example, a request 4 s after the last one is
            // dropped, while one at 11 s proceeds. The Activity is replaced even when the call is
            // dropped, and requestCallback is not invoked.
            if (preloading && adShowType == this.adShowType && SystemClock.elapsedRealtime() - lastRequestTime < 10 * 1000) {
                return;
            }
            lastRequestTime = SystemClock.elapsedRealtime();
            this.adShowType = adShowType;

            // 是否已预加载广告视频
            Logger.log("AdReward", TAG + " -> requestRewardAd -> 是否已缓存视频：" + (preloadedAd != null));
            // 广告视频是否过期
            if (preloadedAd != null) {
                // A cached ad older than expireMillis, measured from lastReadyTime, is released
                // and reloaded. A fresh one makes the request return early, keeping it for
                // showRewardAd, and requestCallback is again not invoked.
                boolean isExpire = SystemClock.elapsedRealtime() - lastReadyTime > expireMillis;
                Logger.log("AdReward", TAG + " -> requestRewardAd -> 缓存视频是否过期：" + isExpire);
                if (isExpire) {
                    // 释放广告资源
                    preloadedAd.release();
                    preloadedAd = null;
                } else {
                    return;
                }
            }
            // 重置参数
            showPending = false;
            // The flags are reset before the asynchronous config fetch, so a showRewardAd that
            // arrives during the fetch leaves showPending set and waits for onPreloadAdReady.
            preloading = true;
            noMatchFlag = false;
            // 获取广告码
            new AdConfigClient().getOneAdConfig(new AdConfigReq(adShowType), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo adConfig) {
                    if (StringUtils.isNotBlank(adConfig.getPositionCode())) {
                        // This manager becomes the loader's RewardPlayListener, and the non-blank
                        // position code becomes the loader's single 穿山甲 layer. onSuccess reports
                        // only that loading was started, not that an ad is ready, since
                        // startLoading may itself return without doing anything.
                        currentLoader = new RewardAdLoader(activity, RewardAdManager.this, adShowType, adConfig.getPositionCode());
                        currentLoader.startLoading();
                        if (requestCallback != null) {
                            requestCallback.onSuccess();
                        }
                    } else if (requestCallback != null) {
                        requestCallback.onError();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    if (requestCallback != null) {
                        requestCallback.onError();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 由外部在创建后设置 LottieAnimationView 引用
     */
    public void setLoadingView(LottieAnimationView view) {
        // Only hideLoadingView uses this view; nothing in this class makes it visible.
        this.loadingView = view;
    }

    /**
     * 显示激励广告
     *
     * @param activity  传递进来的 Activity
     * @param listener  广告展示回调
     */
    public void showRewardAd(Activity activity, RewardShowListener listener) {
        try {
            // 1. 储存 Activity
            this.activity = activity;
            // 2. 保存回调
            this.adListener = listener;
            // 3. 标记需要展示
            this.showPending = true;

            boolean isExpire = SystemClock.elapsedRealtime() - lastReadyTime > expireMillis;
            Logger.log("AdReward", TAG + " -> showRewardAd -> 是否过期：" + isExpire);

            // Each branch clears showPending before showing, so a later onPreloadAdReady does not
            // show the same ad a second time. The 穿山甲 ad object is set to null after display. 广点通
            // and 快手 ads are shown only if their own validity checks pass; when those checks fail,
            // showPending stays true and control reaches the final check below. preloadedAd itself
            // remains cached until onPreloadAdClose releases it.
            if (preloadedAd != null && !isExpire) {
                if (preloadedAd.getAdType() == EnumAdType.穿山甲.getValue() && preloadedAd.getTtAd() != null) {
                    // 避免在就绪回调中重复展示
                    showPending = false;
                    // 显示穿山甲广告
                    preloadedAd.getTtAd().showRewardVideoAd(activity);
                    preloadedAd.setTtAd(null);
                } else if (preloadedAd.getAdType() == EnumAdType.广点通.getValue() && preloadedAd.getGdtAd() != null) {
                    if (!preloadedAd.getGdtAd().hasShown() && preloadedAd.getGdtAd().isValid()) {
                        // 避免在就绪回调中重复展示
                        showPending = false;
                        // 显示广告
                        preloadedAd.getGdtAd().showAD();
                    }
                } else if (preloadedAd.getAdType() == EnumAdType.快手.getValue() && preloadedAd.getKsAd() != null) {
                    // 检查广告是否有效
                    if (preloadedAd.getKsAd().isAdEnable()) {
                        // 避免在就绪回调中重复展示
                        showPending = false;
                        // 显示广告
                        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                                .videoSoundEnable(true)
                                .build();
                        preloadedAd.getKsAd().showRewardVideoAd(this.activity, playConfig);
                    }
                } else if (preloadedAd.getAdType() == EnumAdType.百度.getValue() && preloadedAd.getBaiduAd() != null) {
                    // 避免在就绪回调中重复展示
                    showPending = false;
                    // 显示百度广告
                    preloadedAd.getBaiduAd().show();
                } else {
                    // A result that matches no branch is dropped and reported as an error, for
                    // example a 穿山甲 result whose ad object was nulled by an earlier show.
                    preloadedAd = null;
                    showPending = false;
                    if (adListener != null) {
                        // 广告不可用
                        adListener.onError();
                    }
                }
            } else if (noMatchFlag) {
                showPending = false;
                if (adListener != null) {
                    // 没有匹配广告
                    adListener.onError();
                }
            }

            // 加载器不可加载时回调失败
            if (showPending && currentLoader != null && !currentLoader.hasCachedAd()) {
                showPending = false;
                if (adListener != null) {
                    adListener.onError();
                }
            }
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onError();
            }
            e.printStackTrace();
        }
    }

    // -------------------
    // RewardPlayListener
    // -------------------

    /** 开始请求广告 */
    @Override
    public void onPreloadRequestAd() {
        Logger.log("AdReward", TAG + " -> onPreloadRequestAd");
    }

    /** 广告展示回调 */
    @Override
    public void onPreloadAdShow() {
        Logger.log("AdReward", TAG + " -> onPreloadAdShow");
        // adListener is null until showRewardAd has been called, so a show event after a close or
        // release is not forwarded.
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    /**
     * 预加载任务结束，按需展示
     */
    @Override
    public void onPreloadAdReady(RewardAdResult rewardAd) {
        try {
            Logger.log("AdReward", TAG + " -> onPreloadAdReady");
            // The ready time restarts the expiry window. Even when nothing is pending, the ad
            // stays cached so a later showRewardAd or requestRewardAd can use it.
            preloading = false;
            lastReadyTime = SystemClock.elapsedRealtime();
            this.preloadedAd = rewardAd;
            Logger.log("AdReward", TAG + " -> onPreloadAdReady rewardAd : " + rewardAd);

            // 检查已预加载广告
            if (this.preloadedAd != null) {
                expireMillis = 28 * 60 * 1000;
                Logger.log("AdReward", TAG + " -> onPreloadAdReady needShow : " + showPending);
                if (showPending) {
                    // The flag is cleared before dispatch, so a later callback in this run cannot
                    // act on the same show request again.
                    showPending = false;
                    if (rewardAd.getAdType() == EnumAdType.穿山甲.getValue() && rewardAd.getTtAd() != null) {
                        // 显示穿山甲广告
                        rewardAd.getTtAd().showRewardVideoAd(activity);
                        rewardAd.setTtAd(null);
                    } else if (rewardAd.getAdType() == EnumAdType.广点通.getValue() && rewardAd.getGdtAd() != null) {
                        // 显示广点通广告
                        rewardAd.getGdtAd().showAD();
                    } else if (rewardAd.getAdType() == EnumAdType.快手.getValue() && rewardAd.getKsAd() != null) {
                        // 显示快手广告
                        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                                .videoSoundEnable(true)
                                .build();
                        rewardAd.getKsAd().showRewardVideoAd(activity, playConfig);
                    } else if (rewardAd.getAdType() == EnumAdType.百度.getValue() && rewardAd.getBaiduAd() != null) {
                        // 显示百度广告
                        rewardAd.getBaiduAd().show();
                    } else if (adListener != null) {
                        // 广告不可用
                        adListener.onError();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** 广告加载完成 */
    @Override
    public void onPreloadAdLoaded() {
        // lastReadyTime is set here and overwritten by onPreloadAdReady when the ad object
        // arrives.
        preloading = false;
        lastReadyTime = SystemClock.elapsedRealtime();
    }

    /**
     * 无广告可播
     */
    @Override
    public void onPreloadAdNoMatch() {
        Logger.log("AdReward", TAG + " -> onPreloadAdNoMatch");
        preloading = false;
        // noMatchFlag lets a later showRewardAd fail at once instead of waiting. A pending show is
        // reported as a close with complete true and isValid false, not as an error, so the caller
        // moves on as if no ad were due.
        noMatchFlag = true;

        if (showPending) {
            showPending = false;
            if (adListener != null) {
                // 没有广告正常跳过回调
                adListener.onAdClose(true, false);
            }
        }
    }

    /**
     * 广告关闭
     */
    @Override
    public void onPreloadAdClose(boolean complete, boolean isValid) {
        Logger.log("AdReward", TAG + " -> onPreloadAdClose");
        // 释放已展示的广告
        if (preloadedAd != null) {
            // The shown ad is released and forgotten, so the next requestRewardAd loads a new one
            // instead of returning early on the cache.
            preloadedAd.release();
            preloadedAd = null;
        }
        if (adListener != null) {
            // 广告关闭回调
            adListener.onAdClose(complete, isValid);
        }
        preloading = false;
        // 清理 Activity / 回调引用
        this.activity = null;
        this.adListener = null;
    }

    /**
     * 清理引用
     */
    public void releaseReferences() {
        // Only references are dropped; the cached ad, the timestamps and the flags stay, so a
        // later request can still reuse a fresh cached ad.
        this.activity = null;
        this.adListener = null;
        this.loadingView = null;
    }

    public void destroy() {
        // With preloading false, the next requestRewardAd always passes the 10 second duplicate
        // check. noMatchFlag, currentLoader and expireMillis are left unchanged.
        try {
            Logger.log("AdReward", TAG + " -> destory");
            if (preloadedAd != null) {
                preloadedAd.release();
                preloadedAd = null;
            }
            lastReadyTime = 0;
            lastRequestTime = 0;
            preloading = false;
            showPending = false;
            activity = null;
            adListener = null;
            loadingView = null;
            adShowType = -1;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoadingView() {
        try {
            // Does nothing until a view has been set through setLoadingView. Any exception from
            // the view calls is caught and printed.
            if (loadingView != null) {
                loadingView.cancelAnimation();
                loadingView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
