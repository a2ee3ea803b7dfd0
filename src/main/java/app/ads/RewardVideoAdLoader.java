/*
 * Loads a rewarded video ad through the ad SDK, tracks whether the user earned the reward, and
 * relays load, show, click, completion and close events to an AdListener. loadAd clears the reward
 * and loaded flags and requests one ad. The SDK may deliver it through onRewardVideoAdLoad or
 * onRewardVideoCached in either order, and bindRewardAd then attaches this object as the ad's
 * interaction listener. bindRewardAd also attaches a separate play-again listener and, for
 * interaction type 4, the download listener. The rewarded flag, set by the completion and reward
 * callbacks, is what onAdClose reports.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import base.RewardAdBase;
import callback.AdListener;
import app.util.ToastUtils;
import ad.reward.RewardAdManager;
import model.AdCodeItem;
import app.ads.model.RewardAdResult;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.ToastHelper;

public class RewardVideoAdLoader extends RewardAdBase<RewardAdResult> implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener, TTAppDownloadListener {

    protected static final String tag = RewardAdManager.TAG;
    protected static final String simpleName = RewardVideoAdLoader.class.getSimpleName();

    private AdSlot adSlot;

    /**
     * Cleared on each loadAd, set by onVideoComplete, onRewardArrived or onRewardVerify, and
     * passed to onAdClose as its reward flag.
     */
    private boolean rewarded;
    private TTRewardVideoAd rewardAd;
    private RewardAdResult rewardResult;

    private String codeId;
    private int showType;
    /**
     * True once onRewardVideoAdLoad has reached a listener; after that the cache callback sends no
     * further preload.
     */
    private boolean loaded;
    /**
     * Total size carried by the last pause that raised a toast; 0 before any pause.
     */
    private long lastPausedBytes = 0;

    private final String adType = EnumAdType.穿山甲.name();

    @Override
    public void init(AdListener<RewardAdResult> listener) {
        super.init(listener);
    }

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        try {
            if (destroyed) return;
            // Resetting rewarded here stops a reward from the previous ad being reported when the
            // next one closes.
            this.rewarded = false;
            this.loading = true;
            if (null == codeItem || !StringUtils.isNotEmpty(codeItem.getCode())) return;
            Logger.log(tag, simpleName + " -> loading -> 穿山甲激励视频广告位代码：" + codeItem.getCode());
            this.codeId = codeItem.getCode();
            this.showType = codeItem.getShowType();
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeItem.getCode())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(500, 500)
                    .setUserID(StringUtils.getUserId()) //用户id
                    .setOrientation(1) //期望视频的播放方向
                    .setAdCount(1)
                    .build();
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, this); //请求广告
            loaded = false;
            if (null != listener) listener.onAdStartRequest(adType);
        } catch(Throwable e) {
            // No stack trace is printed here; the failure reaches only the listener, as error
            // -10002.
            if (null != listener) listener.onError(adType, codeId, -10002, "广告初始化失败");
        }
    }

    @Override
    public void onError(int code, String message) {
        Logger.log(tag, simpleName + " -> onError -> 穿山甲激励视频广告，code：" + code + "，error：" + message);
        // The error is logged even after destroyed is set, but the listener hears of it only
        // before that.
        if (destroyed) return;
        if (null != listener) listener.onError(adType, codeId, code, message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Logger.log(tag, simpleName + " -> onRewardVideoAdLoad -> 穿山甲激励视频广告");
        if (destroyed) return;
        // Binding comes first so that rewardResult is ready for onAdPreload; loaded is set only
        // when a listener exists.
        bindRewardAd(ad);
        if (null != listener) {
            loaded = true;
            listener.onAdPreload(adType, codeId, rewardResult);
            listener.onAdLoaded(adType, codeId);
        }
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        Logger.log(tag, simpleName + " -> onRewardVideoCached 带参数 -> 穿山甲激励视频广告");
        if (destroyed) return;
        // Example: if the cache callback arrives first, rewardResult is null, so the ad is bound
        // and preloaded here; the later load callback binds the same ad again, sets loaded and
        // sends a second preload with a new result object.
        if (null != listener && !loaded) {
            // When the cache callback arrives before the load callback, the ad is bound here. An
            // existing result for the same ad is reused.
            if (rewardResult == null || rewardAd != ad) bindRewardAd(ad);
            listener.onAdPreload(adType, codeId, rewardResult);
        }
    }

    @Override
    public void onRewardVideoCached() {
        Logger.log(tag, simpleName + " -> onRewardVideoCached -> 穿山甲激励视频广告");
    }

    @Override
    public void onAdShow() {
        Logger.log(tag, simpleName + " -> onAdShow -> 穿山甲激励视频广告");
        MediationAdEcpmInfo showEcpm = null;
        // rewardAd is the ad bound most recently by bindRewardAd; the eCPM comes from its
        // mediation manager, and null is passed when there is none.
        MediationBaseManager baseManager = rewardAd.getMediationManager();
        if (null != baseManager) {
            showEcpm = baseManager.getShowEcpm();
            if (null != showEcpm) Logger.log("ecpm_log", simpleName + " -> onAdShow -> ecpm : " + showEcpm.getEcpm());
        }
        if (null != listener) listener.onAdShow(adType, codeId, showEcpm);
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.log(tag, simpleName + " -> onAdVideoBarClick -> 穿山甲激励视频广告");
        if (null != listener) listener.onAdClick(adType, codeId);
    }

    @Override
    public void onVideoError() {
        Logger.log(tag, simpleName + " -> onVideoError -> 穿山甲激励视频广告");
        // Playback failure reaches the listener as error 502, apart from the load errors passed on
        // by onError.
        if (null != listener) listener.onError(adType, codeId, 502, "video error");
    }

    @Override
    public void onAdClose() {
        Logger.log(tag, simpleName + " -> onAdClose -> 穿山甲激励视频广告");
        // Example: closing after onVideoComplete or a reward callback reports true; closing before
        // any of them reports false.
        if (null != listener) listener.onAdClose(adType, codeId, rewarded, true);
    }

    @Override
    public void onVideoComplete() {
        Logger.log(tag, simpleName + " -> onVideoComplete -> 穿山甲激励视频广告");
        if (null != listener) listener.onAdComplete(adType, null);
        // Watching to the end counts as rewarded even if no reward callback arrives.
        rewarded = true;
    }

    @Override
    public void onSkippedVideo() {
        Logger.log(tag, simpleName + " -> onSkippedVideo -> 穿山甲激励视频广告");
        // A skip is also reported through onAdComplete, but with the codeId, and it leaves
        // rewarded unchanged.
        if (null != listener) listener.onAdComplete(adType, codeId);
    }

    @Override
    public void onRewardArrived(boolean verify, int type, Bundle bundle) {
        Logger.log(tag, simpleName + " -> onRewardArrived  -> 穿山甲激励视频广告");
        // Both reward callbacks set rewarded and choose the toast the same way: the new-user
        // message for that show type, the general success message for any other.
        rewarded = true;
        if (showType != EnumAdShowType.新用户特权弹窗激励视频.getValue()) {
            ToastUtils.showAlertText(GlobalApp.getContext().getResources().getString(R.string.congratulate_share_success));
        } else {
            ToastUtils.showAlertText(GlobalApp.getContext().getResources().getString(R.string.ruyu_new_user_success));
        }
    }

    @Override
    public void onRewardVerify(boolean verify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        Logger.log(tag, simpleName + " -> onRewardVerify  -> 穿山甲激励视频广告");
        // If the SDK calls both reward callbacks for one ad, each of them shows its toast.
        rewarded = true;
        if (showType != EnumAdShowType.新用户特权弹窗激励视频.getValue()) {
            ToastUtils.showAlertText(GlobalApp.getContext().getResources().getString(R.string.congratulate_share_success));
        } else {
            ToastUtils.showAlertText(GlobalApp.getContext().getResources().getString(R.string.ruyu_new_user_success));
        }
    }

    /**
     * Download progress, failure, finish, install and idle events are ignored; only a pause gives
     * the user feedback.
     */
    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {

    }

    @Override
    public void onDownloadPaused(long current, long total, String name, String status) {
        // only notify once per paused download
        if (total == lastPausedBytes) return;
        lastPausedBytes = total;
        ToastHelper.getInstance().show("下载已暂停");
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
    }

    @Override
    public void onInstalled(String s, String s1) {
    }

    @Override
    public void onIdle() {
    }

    private void bindRewardAd(TTRewardVideoAd ad) {
        // Each bind replaces the result and the held ad, so later onAdShow calls read the ad bound
        // most recently.
        rewardResult = new RewardAdResult(EnumAdType.穿山甲.getValue(), null, ad, null, null);
        rewardAd = ad;
        ad.setRewardAdInteractionListener(this);
        // The play-again listener passes show and click events on through the static accessors
        // and, on completion, raises the stored free_use_count. Its close, skip, error and reward
        // callbacks only log, so rewarded and onAdClose are untouched.
        rewardAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Logger.log(tag, simpleName + " -> 再看一个激励视频 onAdShow");
                MediationAdEcpmInfo showEcpm = null;
                MediationBaseManager baseManager = ad.getMediationManager();
                if (null != baseManager) {
                    showEcpm = baseManager.getShowEcpm();
                    if (null != showEcpm) Logger.log("ecpm_log", simpleName + " -> onAdShow -> ecpm : " + showEcpm.getEcpm());
                }
                if (null != listener) listener.onAdShow(getAdType(RewardVideoAdLoader.this), getCodeId(RewardVideoAdLoader.this), showEcpm);
            }

            @Override
            public void onAdVideoBarClick() {
                Logger.log(tag, simpleName + " -> 再看一个激励视频 onAdVideoBarClick");
                if (null != listener) listener.onAdClick(getAdType(RewardVideoAdLoader.this), getCodeId(RewardVideoAdLoader.this));
            }

            @Override
            public void onAdClose() {
                Logger.log(tag, simpleName + " -> 再看一个激励视频 onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Logger.log(tag, simpleName + " -> 再看一个激励视频 onVideoComplete");
                ToastUtils.showAlertText(GlobalApp.getContext().getResources().getString(R.string.congratulate_share_success));
                int count = SpHelper.getInstance().getInt("free_use_count");
                // Example: a stored count of 2 becomes 3 after one play-again completion.
                count = count + 1;
                SpHelper.getInstance().putInt("free_use_count", count);
            }

            @Override
            public void onVideoError() {
                Logger.log(tag, simpleName + " -> 再看一个激励视频 onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Logger.log(tag, simpleName + " -> 再看一个激励视频 onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Logger.log(tag, simpleName + " -> 再看一个激励视频 onRewardArrived");
            }

            @Override
            public void onSkippedVideo() {
                Logger.log(tag, simpleName + " -> 再看一个激励视频 onSkippedVideo");
            }
        });
        // Only ads with interaction type 4 get this object as their download listener, so pause
        // toasts apply to those ads alone.
        if (ad.getInteractionType() == 4) {
            rewardAd.setDownloadListener(this);
        }
    }

    /**
     * These static accessors give the anonymous play-again listener this loader's own adType and
     * codeId fields.
     */
    static String getAdType(RewardVideoAdLoader loader) {
        return loader.adType;
    }

    static String getCodeId(RewardVideoAdLoader loader) {
        return loader.codeId;
    }
}
