/*
 * Decides whether the user may set a ring directly, must watch a rewarded ad, or must pay, and
 * sets the ring once storage and write-settings permissions are present. setRingWithCallback or
 * prepareRewardRing stores the activity, ring, ad position and callback on the single shared
 * instance and preloads an ad. VIP users and rings with a stored ad record are answered at once;
 * others go to the ad tip, the ad or the order flow, and the outcome is reported through
 * notifyResult. A later setRingInfo or setRingWithType performs the set through RingSetManager.
 * Lifecycle callbacks drop the activity and callback when that activity is destroyed.
 */
package app.order;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import ringtone.RingSetManager;

import adcallback.RewardShowListener;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.SetSuccessDialog;
import com.galmevio.base.core.localring.LocalRingInfo;
import com.galmevio.client.database.RingDatabase;
import com.galmevio.client.domain.entity.IRingInfo;
import com.galmevio.client.domain.enums.EnumOpenVipResult;
import com.galmevio.client.ui.view.RewardAdDialog;
import com.galmevio.client.ui.view.RewardReTipDialog;

import app.util.StringUtils;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ToastUtils;
import app.util2.VideoUtils;

import com.yanzhenjie.permission.AndPermission;

import ad.RemoteApi;

import ringad.RingAdRecord;

import debug.DebugLog;

import app.account.AppConfig2;
import app.account.UserConfigCache;

import app.callback.ActionCallback;
import app.callback.DialogView;
import app.callback.ResultCallback;

import ads.AdConfigManager;

import app.permission2.DeviceUtils2;

import ad.reward.RewardAdManager;

import runtime.PermissionFormatter;

import ring2.RingHelper;

public class RewardRingSetter implements RewardShowListener, ActionCallback {
    public static final String TAG = "h0";
    private static RewardRingSetter instance;
    private RingItem ringItem;
    private Activity activity;
    /**
     * The ad position passed to requestRewardAd and getAdTypeForPosition; together with the ring
     * id it keys the stored ad records.
     */
    private int rewardType;
    /**
     * Set true by each prepare call; the first missing write-settings grant opens the settings
     * screen and clears it, and later ones show the re-tip dialog instead.
     */
    private boolean isFirstTip;
    /**
     * Passed to RingSetManager.setRing as the operate type; setRingInternal does nothing while it
     * is zero or negative.
     */
    private int operateType;
    private LocalRingInfo localRingInfo;
    private LoadingDialog loadingDialog;
    /**
     * setRingWithCallback sends 1 for a VIP user, an existing ad record or when neither ads nor
     * web pay apply; a successful order also sends 1. A successful ad close and the early exits of
     * checkVipAndSet and checkRewardAdStatus send 0.
     */
    private callback.ResultCallback<Integer, String> resultCallback;

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity a, Bundle b) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle b) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            // Only the activity this setter is bound to triggers cleanup; the callback then
            // unregisters itself, so events from other activities stop reaching it.
            if (a == activity) {
                dismissLoadingDialog();
                activity = null;
                resultCallback = null;
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    };

    private RewardRingSetter() {
    }

    private void watchActivity(Activity activity) {
        if (activity != null) {
            // Removing before adding keeps a single registration when the setter is rebound, since
            // registering the same object twice delivers every event twice.
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    private void showSetSuccessDialog() {
        try {
            if (activity != null && !activity.isFinishing()) {
                boolean vipAvailable = DeviceInfo.isVip();
                // All four must hold: a sticky config, the open_first_tip flag still true (it
                // defaults to true), VIP status and a mobile operator. The flag is then set false,
                // so the dialog appears at most once and later successes show the toast.
                boolean showDialog = AppConfig2.getInstance().isSticky() && SpHelper.getInstance().getBoolean("open_first_tip", true) && vipAvailable && DeviceInfo.getInstance().isMobileOperator();

                if (showDialog) {
                    SpHelper.getInstance().putBoolean("open_first_tip", false);
                    new SetSuccessDialog(this.activity, null).show();
                } else {
                    ToastUtils.getInstance().showMessage(activity, GlobalApp.getInstance().getString(R.string.set_success));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean isWebPayEnabled() {
        boolean enabled = false;

        try {
            boolean shouldShowVip = DeviceInfo.shouldShowVip();
            boolean configedProduct = SpHelper.getInstance().getBoolean("configed_product");
            boolean webPayEnabled = SpHelper.getInstance().getBoolean("enable_webpay");

            // For example, shouldShowVip true with configed_product false and enable_webpay true
            // gives true; shouldShowVip false gives false whatever the stored flags; any exception
            // leaves the result false.
            if (shouldShowVip && (configedProduct || webPayEnabled)) {
                enabled = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return enabled;
    }

    private void handleRewardResult(boolean success) {
        // The loading dialog is dismissed before the outcome is reported, whatever the outcome.
        dismissLoadingDialog();

        if (success) {
            // A successful ad close reports 0 through the result callback; an unsuccessful one
            // only shows a toast and sends no result.
            notifyResult(0);
        } else {
            ToastUtils.getInstance().showMessage("获取权益失败，请完成广告观看");
        }
    }

    /**
     * Stores the ring id and ad position so that getRewardRecord and hasRewardRecord later find
     * this ring; loadRewardAd writes it when the ad is requested, not when the ad completes.
     */
    private void saveRewardRecord() {
        try {
            if (ringItem != null) {
                RingAdRecord record = new RingAdRecord(ringItem.getId(), rewardType);
                RingDatabase.getInstance().ringAdDao().insert(record);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showAdTip(boolean isVip, boolean hasLimitRule, int remaining) {
        try {
            Logger.debug("alex", TAG + " -> showAdTip");
            DebugLog.log("alex", TAG + " -> showAdTip");

            // The explanatory RewardAdDialog is shown while sp_has_shown_reward_dialog is false,
            // with this setter as its ActionCallback, whose execute starts the order flow and
            // whose cancel does nothing; once the flag is true the ad loads at once.
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog dialog = new RewardAdDialog(activity, isVip, hasLimitRule, remaining, this);
                dialog.show();
            } else {
                loadRewardAd();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showLoadingDialog() {
        try {
            Logger.debug("alex", TAG + " -> showLoadingDialog");

            // Skipped for a finishing or destroyed activity so no dialog attaches to a dead
            // window; a null activity throws here and the catch absorbs it.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                loadingDialog = new LoadingDialog(activity, "视频加载中", true);
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showSuccess(int type, String filePath, DialogView dialog) {
        DebugLog.log(TAG + "showSuccess...");
        if (activity != null) {
            // The dialog and toast are posted to the UI thread; the free-count report is sent from
            // the calling thread even when the activity is already gone.
            activity.runOnUiThread(() -> showSetSuccessDialog());
        }
        new RemoteApi().reportFreeCount();
    }

    public static RewardRingSetter getInstance() {
        if (instance == null) {
            // The lock is the PermissionRingSetter class object, so creation of either singleton
            // serialises on the same monitor.
            synchronized (PermissionRingSetter.class) {
                if (instance == null) {
                    instance = new RewardRingSetter();
                }
            }
        }

        return instance;
    }

    private void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // Cleared so that a later dismiss, as when onAdShow is followed by onAdClose, does
                // nothing.
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean shouldShowAdVipTip() {
        // All four conditions are required: the stored open-vip dialog flag, the ad config
        // allowing an unlock reward video, no can_not_open_vip block, and a configured product.
        return SpHelper.getInstance().getBoolean("sp_ad_dialog_show_open_vip") &&
                AdConfigManager.getInstance().shouldShowUnlockRewardVideo() &&
                !SpHelper.getInstance().getBoolean("can_not_open_vip") &&
                SpHelper.getInstance().getBoolean("configed_product");
    }

    private void onOpenVipResult(Integer result, RingItem[] ringItems) {
        // A successful order unlocks the ring with result 1. Otherwise the ad is offered, directly
        // when the VIP tip applies or through checkVipAndSet when this position has an ad type;
        // when neither applies, no result is sent.
        if (result == EnumOpenVipResult.成功.getValue()) {
            notifyResult(1);
            return;
        }

        if (shouldShowAdVipTip()) {
            loadRewardAd();
            return;
        }

        if (AdConfigManager.getInstance().isAdShowEnabled() &&
                AdConfigManager.getInstance().getAdTypeForPosition(rewardType) != 0) {
            checkVipAndSet();
        }
    }

    private static void showSetRingFailed() {
        ToastUtils.getInstance().showErrorMessage("设置铃声失败");
    }

    private void onRingSetResult(DialogView dialog, int type, IRingInfo ringInfo, String message, boolean success) {
        if (dialog != null) {
            // The caller's dialog is enabled only when the set succeeded.
            dialog.setEnabled(success);
        }

        if (success) {
            // Success uses the path of the ring info built by setRingInfo or setRingWithType;
            // failure posts a toast only while an activity is still bound.
            showSuccess(type, localRingInfo.getFilePath(), dialog);
        } else if (activity != null) {
            activity.runOnUiThread(() -> showSetRingFailed());
        }
    }

    private void retryPermission() {
        goToPermissionActivity();
    }

    private void showRewardReTip(String message, int type, DialogView dialog) {
        // Type -1, as passed by setRingDefault, detaches the re-tip dialog from the caller's
        // DialogView; the retry action reopens the write-settings screen.
        DialogView targetDialog = (type == -1) ? null : dialog;
        new RewardReTipDialog(activity, () -> retryPermission(), message, targetDialog).show();
    }

    public void setRing() {
        setRingDefault(null);
    }

    public void setRingWithType(int type, int ringType, DialogView dialog) {
        // Nothing happens until a prepare call has stored a ring; ringType then becomes the
        // operate type, and the file path comes from RingHelper.
        if (ringItem == null) {
            return;
        }

        operateType = ringType;
        String filePath = RingHelper.getLocalRingPath(ringItem);
        localRingInfo = new LocalRingInfo(ringItem.getName(), filePath);
        setRingInternal(type, dialog);
    }

    public void setRingInternal(int type, DialogView dialog) {
        try {
            Logger.debug("alex", "mIsFirstTip:" + isFirstTip + "," + operateType + "," + activity);
            DebugLog.log(TAG + " mIsFirstTip:" + isFirstTip + "," + operateType + "," + activity);

            // A positive operateType and a bound activity are required; a missing storage
            // permission also ends the call silently, with no prompt.
            if (operateType <= 0 || activity == null) {
                return;
            }

            boolean hasPermission = AndPermission.hasPermissions(activity, PermissionFormatter.StoragePermissions.permissions);
            if (!hasPermission) {
                return;
            }

            // Below Android M, writing settings needs no runtime grant, so canWrite stays true.
            boolean canWrite = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                canWrite = Settings.System.canWrite(activity);
            }

            if (canWrite) {
                RingSetManager.getInstance().setRing(activity, operateType, localRingInfo,
                        (result, filePath, success) -> this.onRingSetResult(dialog, type, result, filePath, success));
            } else if (isFirstTip) {
                isFirstTip = false;
                Logger.debug("alex", "mIsFirstTip1:" + isFirstTip);
                DebugLog.log(TAG + " mIsFirstTip1:" + isFirstTip);
                goToPermissionActivity();
            } else {
                Logger.debug("alex", "mIsFirstTip2...");
                DebugLog.log(TAG + " mIsFirstTip2...");
                // DeviceUtils2.isSpecialRom selects the alternative permission tip text.
                String message = DeviceUtils2.isSpecialRom() ? activity.getString(R.string.need_permission_tip_1) : activity.getString(R.string.need_permission_tip);
                activity.runOnUiThread(() -> showRewardReTip(message, type, dialog));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.logError(TAG + " -> setRing", e.getMessage());
        }
    }

    public void setRingInfo(Activity activity, boolean isFirstTip, int operateType, int type,
                            String name, String filePath, int ringType, DialogView dialog) {
        // A blank name or path returns before any state changes, so the previous activity, operate
        // type and ring info stay in place.
        if (StringUtils.isBlank(name) || StringUtils.isBlank(filePath)) {
            return;
        }

        this.activity = activity;
        watchActivity(activity);
        this.isFirstTip = isFirstTip;
        this.operateType = operateType;
        int duration = VideoUtils.getVideoDuration(filePath);

        // A positive duration read from the file replaces ringType in the ring info: for a file
        // reporting 15000 it stores 15000 whatever ringType was passed, while 0 or less keeps
        // ringType.
        if (duration > 0) {
            ringType = duration;
        }

        this.localRingInfo = new LocalRingInfo(name, filePath, ringType);
        setRingInternal(type, dialog);
    }

    public void setRingDefault(DialogView dialog) {
        setRingInternal(-1, dialog);
    }

    /**
     * The order matters: the loading dialog goes up first, then the record is saved, then the ad
     * is shown with this setter as listener, so onAdShow dismisses the dialog and onAdClose or
     * onError reports the outcome.
     */
    public void loadRewardAd() {
        showLoadingDialog();
        saveRewardRecord();
        RewardAdManager.getInstance().showRewardAd(activity, this);
    }

    @Override
    public void execute() {
        // OrderFlow runs the purchase for the stored ring, and its result code goes to
        // onOpenVipResult.
        new OrderFlow(activity).orderRing(ringItem, (result, Flagtips) -> {
            onOpenVipResult(result, Flagtips);
        });
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onAdClose(boolean success, boolean userEarnedReward) {
        handleRewardResult(success);
        // The ad manager is torn down after every close; a fresh ad is requested only by the next
        // prepareRewardRing or setRingWithCallback.
        RewardAdManager.getInstance().destroy();
    }

    public void notifyResult(Integer result) {
        if (resultCallback != null) {
            resultCallback.onCallBack(result, new String[0]);
        }
    }

    /**
     * Sends 0 without an ad when ads are off, the position has no ad type, or a record already
     * exists; otherwise it queries the server for the remaining free count.
     */
    public void checkVipAndSet() {
        if (!AdConfigManager.getInstance().isAdShowEnabled()) {
            notifyResult(0);
            return;
        }

        int adType = AdConfigManager.getInstance().getAdTypeForPosition(rewardType);

        if (adType == 0) {
            notifyResult(0);
            return;
        }

        RingAdRecord record = getRewardRecord();

        if (record != null) {
            notifyResult(0);
            return;
        }

        RemoteApi remoteApi = new RemoteApi();
        remoteApi.queryLeaveCount(new ResultCallback<LeaveCount>() {
            @Override
            public void onSuccess(LeaveCount leaveCount) {
                // For example, isLimit true with a leave count of 0 shows nothing and sends no
                // result, while isLimit true with 3 shows the tip with 3; a failed query shows the
                // tip as unlimited.
                if (!leaveCount.isLimit() || leaveCount.getLeave_count() > 0) {
                    showAdTip(false, leaveCount.isLimit(), leaveCount.getLeave_count());
                }
            }

            @Override
            public void onError(String error) {
                showAdTip(false, false, 0);
            }
        });
    }

    /**
     * allowGrant true suppresses the 0 result when ads do not apply. The VIP variant of the tip is
     * tried before the record check, so it can appear even when a record exists, and an exception
     * while starting a query sends 0.
     */
    public void checkRewardAdStatus(boolean allowGrant) {
        if (!AdConfigManager.getInstance().isAdShowEnabled()) {
            if (!allowGrant) {
                notifyResult(0);
            }
            return;
        }

        int adType = AdConfigManager.getInstance().getAdTypeForPosition(rewardType);

        if (adType == 0) {
            if (!allowGrant) {
                notifyResult(0);
            }
            return;
        }

        RingAdRecord record = getRewardRecord();

        try {
            if (shouldShowAdVipTip()) {
                RemoteApi remoteApi = new RemoteApi();
                remoteApi.queryLeaveCount(new ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount leaveCount) {
                        if (!leaveCount.isLimit() || leaveCount.getLeave_count() > 0) {
                            showAdTip(true, leaveCount.isLimit(), leaveCount.getLeave_count());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        showAdTip(true, false, 0);
                    }
                });
            } else if (record == null) {
                RemoteApi remoteApi = new RemoteApi();
                remoteApi.queryLeaveCount(new ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount leaveCount) {
                        if (!leaveCount.isLimit() || leaveCount.getLeave_count() > 0) {
                            showAdTip(false, leaveCount.isLimit(), leaveCount.getLeave_count());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        showAdTip(false, false, 0);
                    }
                });
            } else {
                notifyResult(0);
            }
        } catch (Exception e) {
            notifyResult(0);
        }
    }

    /**
     * Returns null when no ring is stored or the query throws, and callers treat null as no
     * record.
     */
    public RingAdRecord getRewardRecord() {
        try {
            if (ringItem == null) {
                return null;
            }

            return RingDatabase.getInstance().ringAdDao().query(ringItem.getId(), rewardType);
        } catch (Exception e) {
            Logger.error("RING", TAG + " -> getRewardRingRecord", e);
            return null;
        }
    }

    public void goToPermissionActivity() {
        try {
            DebugLog.log(TAG + "goToPermissionActivity...");
            String str = "package:" + "com.elbelix.xiu";
            Uri uri = Uri.parse(str);
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri);
            // Request code 997 lets the activity tell this return apart from the 996 used by
            // PermissionRingSetter.
            activity.startActivityForResult(intent, 997);
            UserConfigCache.getInstance().setFirstLaunch(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShow() {
        dismissLoadingDialog();
    }

    @Override
    public void onError() {
        handleRewardResult(false);
    }

    /**
     * True when DeviceInfo reports VIP; setRingWithCallback then skips every ad and pay step.
     */
    protected boolean isLoggedIn() {
        return DeviceInfo.isVip();
    }

    /**
     * A record counts only while ads are enabled and this position has a nonzero ad type;
     * otherwise the ring is treated as not unlocked.
     */
    public boolean hasRewardRecord() {
        if (!AdConfigManager.getInstance().isAdShowEnabled()) {
            return false;
        }

        int adType = AdConfigManager.getInstance().getAdTypeForPosition(rewardType);

        if (adType == 0) {
            return false;
        }

        RingAdRecord record = getRewardRecord();
        return record != null;
    }

    /**
     * Binds state and preloads an ad like setRingWithCallback, but keeps the previous
     * resultCallback and makes no unlock decision.
     */
    public void prepareRewardRing(Activity activity, int type, RingItem ringItem) {
        this.activity = activity;
        watchActivity(activity);
        this.rewardType = type;
        this.ringItem = ringItem;
        this.isFirstTip = true;
        RewardAdManager.getInstance().requestRewardAd(activity, type, null);
    }

    public void setRingWithCallback(Activity activity, int type, RingItem ringItem, boolean allowGrant, callback.ResultCallback<Integer, String> callback) {
        this.activity = activity;
        watchActivity(activity);
        this.rewardType = type;
        this.ringItem = ringItem;
        this.resultCallback = callback;
        this.isFirstTip = true;
        // The ad is requested before the decision, so it may already be loaded when loadRewardAd
        // shows it.
        RewardAdManager.getInstance().requestRewardAd(activity, type, null);

        if (isLoggedIn()) {
            notifyResult(1);
            return;
        }

        if (!hasRewardRecord()) {
            // For example, a non-VIP user with no record, web pay off, ads on and a nonzero ad
            // type gets checkVipAndSet when allowGrant is false and the ad at once when it is
            // true; with web pay and ads both off the result is 1.
            boolean shouldShowTip = isWebPayEnabled() ||
                    (AdConfigManager.getInstance().isAdShowEnabled() &&
                            AdConfigManager.getInstance().getAdTypeForPosition(rewardType) != 0);

            if (shouldShowTip) {
                if (allowGrant) {
                    loadRewardAd();
                } else if (isWebPayEnabled()) {
                    execute();
                } else {
                    checkVipAndSet();
                }
            } else {
                notifyResult(1);
            }
        } else {
            notifyResult(1);
        }
    }
}
