/*
 * An abstract launch activity that decides whether to show a splash ad and when to hand off to the
 * main screen through the subclass's enterMain. enterIndex fetches the splash ad config, then
 * starts a SplashAdManager whose callbacks come back through the SplashCallback methods here. A
 * MessageHandler posts delayed timeout messages to handleMsg. The flags hasClickedAd, forceGoMain,
 * canJump, splashComplete and adShown are shared between those callbacks and the lifecycle
 * methods, and together they decide when onComplete runs. Subclasses put each ad type's view on
 * screen and supply the timeout and loading hooks.
 */
package com.android.theme.xiu.app.splash;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.preload.AdPreloadResult2;
import ad.reward.FeedAdLoader;
import ad.reward.SplashAdManager;
import ad.AdConfigClient;
import ad.splash.SplashCallback;
import app.callback.ResultCallback;
import app.util2.MessageHandler;
import util.Logger;
import app.util2.StringUtils;

import ads.AdConfigManager;

import com.android.theme.xiu.model.entity.AdConfigInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.android.theme.xiu.model.req.AdConfigReq;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.galmevio.client.ui.view.InnerSplashView;

import io.reactivex.disposables.Disposable;

import debug.DebugLog;

public abstract class BaseSplashAdActivity<P extends IPresenter> extends BaseActivity<P> implements MessageHandler.Callback, SplashCallback {

    public static final String TAG = "BaseSplashAdActivity";
    /**
     * Delivers delayed messages back to handleMsg on this activity; every timeout in this class is
     * a message posted or removed here.
     */
    public final MessageHandler handler = new MessageHandler(this);
    protected boolean splashEnabled = true;
    protected boolean isPaused;
    protected boolean configTimeOut;
    protected Disposable disposable;
    protected boolean canEnter;
    protected boolean canJump;
    protected FrameLayout topLayout;
    protected ImageView contentLayout;
    /**
     * Starts empty, so every check against "2454" is false until onSplashAdSDKName reports a name.
     */
    private String sdkName = "";
    private SplashAdManager splashAdManager;
    private boolean splashComplete;
    private boolean hasClickedAd;
    private boolean forceGoMain;
    private boolean adShown;
    /**
     * Stays 0 until onSplashAdReady matches a branch, so comparisons made earlier, as in
     * onSplashAdClose or onSplashAdShow, see 0.
     */
    private int adType;

    /**
     * Sends up to two independent config requests, each gated by AdConfigManager. Each success
     * with a non-empty position code starts a FeedAdLoader with 3 passed to startLoad, and errors
     * are ignored. It is called only from handleEnter when the config has timed out.
     */
    private void loadFeedAds() {
        if (AdConfigManager.getInstance().shouldShowVideoListFeed()) {
            AdConfigClient adConfigClient = new AdConfigClient();
            adConfigClient.getOneAdConfig(
                    new AdConfigReq(EnumAdShowType.视频图片列表信息流.getValue()), new ResultCallback<AdConfigInfo>() {
                        @Override
                        public void onSuccess(AdConfigInfo infoList) {
                            if (StringUtils.isNotEmpty(infoList.getPositionCode())) {
                                new FeedAdLoader(BaseSplashAdActivity.this, EnumAdShowType.视频图片列表信息流.getValue(), infoList.getPositionCode()).startLoad(3);
                            }
                        }

                        @Override
                        public void onError(String err) {
                        }
                    });
        }

        if (AdConfigManager.getInstance().shouldShowLandscapeFeed()) {
            AdConfigClient adConfigClient = new AdConfigClient();
            adConfigClient.getOneAdConfig(
                    new AdConfigReq(EnumAdShowType.横屏视频图片信息流.getValue()), new ResultCallback<AdConfigInfo>() {
                        @Override
                        public void onSuccess(AdConfigInfo infoList) {
                            if (StringUtils.isNotEmpty(infoList.getPositionCode())) {
                                new FeedAdLoader(BaseSplashAdActivity.this, EnumAdShowType.横屏视频图片信息流.getValue(), infoList.getPositionCode()).startLoad(3);
                            }
                        }

                        @Override
                        public void onError(String err) {
                        }
                    });
        }
    }

    /**
     * Starts the splash ad flow; every path that cannot produce a usable ad (splash disabled,
     * empty position code, request error) falls through to onComplete.
     */
    private void enterIndex() {
        try {
            Logger.debug("devlog", TAG + " -> enterIndex: mForceGoMain, " + forceGoMain + " ,mHasClickedAd" + hasClickedAd);
            DebugLog.write(TAG + " -> enterIndex: mForceGoMain, " + forceGoMain + " ,mHasClickedAd" + hasClickedAd);
            // Once an ad was clicked and onPause or onStop set forceGoMain, a repeat call returns
            // early so no second ad is requested; onRestart does the navigation in that case.
            if (forceGoMain && hasClickedAd) {
                return;
            }
            // Clears click and completion state left by a previous ad before a new one is
            // requested.
            hasClickedAd = false;
            splashComplete = false;
            if (AdConfigManager.getInstance().shouldShowSplash()) {
                AdConfigClient adConfigClient = new AdConfigClient();
                adConfigClient.getOneAdConfig(
                        new AdConfigReq(EnumAdShowType.开屏.getValue()), new ResultCallback<AdConfigInfo>() {
                            @Override
                            public void onSuccess(AdConfigInfo infoList) {
                                if (StringUtils.isNotEmpty(infoList.getPositionCode())) {
                                    splashAdManager = new SplashAdManager(BaseSplashAdActivity.this, BaseSplashAdActivity.this, EnumAdShowType.开屏.getValue(), infoList.getPositionCode());
                                    splashAdManager.start();
                                } else {
                                    onComplete();
                                }
                            }

                            @Override
                            public void onError(String err) {
                                onComplete();
                            }
                        });
            } else {
                onComplete();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            DebugLog.write(TAG + " -> ex : " + throwable.getMessage());
        }
    }

    @Override
    public void onSplashAdClose(boolean isComplete, boolean isSuccess) {
        Logger.debug("devlog", TAG + " -> onSplashAdClose -> isComplete: " + isComplete + ", isSuccess: " + isSuccess);
        DebugLog.write(TAG + " -> onSplashAdClose -> isComplete: " + isComplete + ", isSuccess: " + isSuccess);
        if (!hasClickedAd) {
            splashComplete = isComplete;
            onComplete();
        } else if (adType != EnumAdType.广点通.getValue() && adType != EnumAdType.百度.getValue()) {
            // The "2454" SDK resumes the activity after an ad click, so jumping is deferred to onResume
            if (sdkName.equals("2454")) {
                canJump = true;
            } else {
                splashComplete = isComplete;
                onComplete();
            }
        }
    }

    /**
     * Reached from many paths (timeouts, ad close, errors, tick reaching zero, lifecycle), so
     * enterMain can be called more than once in a run.
     */
    public void onComplete() {
        Logger.debug("devlog", TAG + " -> onComplete");
        DebugLog.write(TAG + " -> onComplete");
        canJump = true;
        enterMain();
    }

    // 1: global timeout, 2: config request timeout, 3: timeout then enter, 4: finish
    @Override
    public void handleMsg(Message msg) {
        Logger.debug("devlog", TAG + " -> handleMsg: " + msg.what + "," + !adShown);
        switch (msg.what) {
            // The fallback proceeds only if no ad has been shown yet; once shown, the ad's own
            // close or tick drives navigation.
            case 1:
                if (!adShown) {
                    onComplete();
                }
                break;

            // Posted 6000 ms after startConfigTimeOut unless cancelConfigTimeOut removes it; it
            // marks the timeout so a later handleEnter takes its enterIndex branch, and it starts
            // the ad flow at once.
            case 2:
                configTimeOut = true;
                enterIndex();
                break;
            case 3:
                onTimeout();
                handleEnter();
                break;

            case 4:
                onComplete();
                break;
        }
    }

    @Override
    public void onSplashAdShow() {
        Logger.debug("devlog", TAG + " -> onSplashAdShow");
        DebugLog.write(TAG + " -> onSplashAdShow");
        // Setting adShown makes any later message 1 a no-op, and removing message 1 cancels the
        // 3000 ms fallback that onSplashAdReady posts for 穿山甲.
        adShown = true;
        if (null != splashAdManager) {
            // For 快手 the logo layout is adjusted against topLayout once the ad shows; for 穿山甲 it
            // is done earlier, against the ad's own view.
            if (adType == EnumAdType.快手.getValue()) {
                splashAdManager.adjustLogoLayout(topLayout);
            }
        }
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    @Override
    public void onSplashAdDismiss() {

    }

    @Override
    public void onSplashError() {
        Logger.debug("devlog", TAG + " -> onSplashError");
        DebugLog.write(TAG + " -> onSplashError");
        onComplete();
    }

    @Override
    public void onSplashAdReady(AdPreloadResult2 result) {
        Logger.debug("devlog", TAG + " -> onSplashAdReady : " + result.getAdType());
        DebugLog.write(TAG + " -> onSplashAdReady");
        cancelGlobalTimeOut();
        hideLoading();
        if (result.getAdType() == EnumAdType.穿山甲.getValue() && null != result.getCsjSplashAd()) {
            adType = result.getAdType();
            View adView = result.getCsjSplashAd().getSplashView();
            if (null != splashAdManager) {
                splashAdManager.adjustLogoLayout(adView);
            }
            onCsjAdReady(result.getCsjSplashAd());

            if (handler != null) {
                // Only 穿山甲 re-arms message 1, at 3000 ms: if onSplashAdShow does not arrive in
                // that time, handleMsg calls onComplete.
                handler.sendEmptyMessageDelayed(1, 3000);
            }
        } else if (result.getAdType() == EnumAdType.广点通.getValue() && null != result.getGdtSplashAd()) {
            adType = result.getAdType();
            // 广点通 and 百度 ads are shown into topLayout by this class before the hook runs; the
            // other types hand their view to the subclass to place.
            result.getGdtSplashAd().showAd(topLayout);
            onGdtAdReady();
        } else if (result.getAdType() == EnumAdType.快手.getValue() && null != result.getKsSplashView()) {
            adType = result.getAdType();
            onKsAdReady(result.getKsSplashView());
        } else if (result.getAdType() == EnumAdType.百度.getValue() && null != result.getBaiduSplashAd()) {
            adType = result.getAdType();
            result.getBaiduSplashAd().show(topLayout);
            onBaiduAdReady();
        } else if (result.getAdType() == EnumAdType.VIVO.getValue() && null != result.getVivoSplashView()) {
            adType = result.getAdType();
            onVivoAdReady(result.getVivoSplashView());
        } else if (result.getAdType() == EnumAdType.应用内.getValue() && null != result.getInnerSplashView()) {
            adType = result.getAdType();
            onInnerAdReady(result.getInnerSplashView());
        } else {
            onComplete();
        }
    }

    abstract void onTimeout();

    abstract void hideLoading();

    abstract void onBaiduAdReady();

    abstract void onGdtAdReady();

    abstract void onInnerAdReady(InnerSplashView adView);

    abstract void onKsAdReady(View adView);

    abstract void onCsjAdReady(CSJSplashAd ad);

    abstract void onVivoAdReady(View view);

    abstract void enterMain();

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Arms message 2, the 6000 ms wait for the splash config.
     */
    protected void startConfigTimeOut() {
        DebugLog.write(TAG + " -> setRequestConfigTimeOut");
        if (handler != null) {
            handler.sendEmptyMessageDelayed(2, 6000);
        }
    }

    @Override
    public void onAdClick() {
        Logger.debug("devlog", TAG + " -> onAdClick");
        hasClickedAd = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != splashAdManager) {
            splashAdManager.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.write(TAG + " -> onPause: " + hasClickedAd);
        if (hasClickedAd) {
            forceGoMain = true;
        }
        canJump = false;
        Logger.debug("devlog", TAG + " -> onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.debug("devlog", TAG + " -> onRestart -> AdType: " + adType + ", CanJump: " + canJump + ", HasClickedAd: " + hasClickedAd + ", ForceGoMain: " + forceGoMain);
        DebugLog.write(TAG + " -> onRestart -> AdType: " + adType + ", CanJump: " + canJump + ", HasClickedAd: " + hasClickedAd + ", ForceGoMain: " + forceGoMain);
        if (!sdkName.equals("2454")) {
            if (hasClickedAd && forceGoMain) {
                onComplete();
            } else {
                canJump = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("devlog", TAG + " -> onResume");
        // For "2454" the first resume only sets canJump. Trace: resume (false→true), click, pause
        // (false), onSplashAdClose after click (true), resume → onComplete.
        if (sdkName.equals("2454")) {
            if (canJump) {
                onComplete();
            }
            canJump = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug("devlog", TAG + " -> onStop");
        DebugLog.write(TAG + " -> onStop");
        // Set on every stop, clicked or not; onRestart needs hasClickedAd as well, so a stop
        // without a click only leads to canJump = true there.
        forceGoMain = true;
    }

    @Override
    public void onSplashAdSDKName(String name) {
        Logger.debug("devlog", TAG + " -> onSplashAdSDKName : " + name);
        sdkName = name;
    }

    @Override
    public void onSplashAdLoaded() {
        Logger.debug("devlog", TAG + " -> onSplashAdLoaded");
        DebugLog.write(TAG + " -> onSplashAdLoaded");
    }

    protected void cancelConfigTimeOut() {
        DebugLog.write(TAG + " -> cancelConfigTimeOut");
        if (handler != null) {
            handler.removeMessages(2);
        }
    }

    @Override
    public void onSplashAdTick(long time) {
        Logger.debug("devlog", TAG + " -> onSplashAdTick -> time: " + time);
        DebugLog.write(TAG + " -> onSplashAdTick -> time: " + time);
        if (time <= 0) {
            if (!splashComplete) {
                onComplete();
            }
        }
    }

    /**
     * The last call clears every pending message and runnable, including the config timeout 2, not
     * only 1 and 4.
     */
    protected void cancelGlobalTimeOut() {
        DebugLog.write(TAG + " -> cancelGlobalTimeOut");
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(4);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSplashRequestAd() {
        Logger.debug("devlog", TAG + " -> onSplashRequestAd");
        DebugLog.write(TAG + " -> onSplashRequestAd");
    }

    protected void handleEnter() {
        // Does nothing while canEnter is false. If the config timed out, it starts the ad flow and
        // feed preloading; otherwise it arms a 17000 ms message 1 as a global fallback.
        try {
            if (!canEnter) {
                return;
            }
            Logger.debug("devlog", TAG + " -> handleEnter : " + configTimeOut);
            DebugLog.write(TAG + " -> handleEnter: " + configTimeOut);
            if (configTimeOut) {
                enterIndex();
                loadFeedAds();
            } else {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, 17000);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
