/*
 * Splash screen that holds app startup behind a privacy agreement, then runs startup work while a
 * progress bar animates, shows a splash ad from one of several ad SDKs and finally opens the next
 * screen. initData either shows the policy dialog or calls startIniting and showLoading directly;
 * after the user agrees, refreshPage does the same work plus helper setup. The config callbacks
 * (onSuccess, onError, showMessage, onAdFinished) set configTimeOut, cancel the config timeout and
 * call handleEnter. SDK init sets canEnter, and enterMain uses canJump so that only a second call
 * navigates. These flags, handler, disposable, topLayout and contentLayout are fields inherited
 * from the base class.
 */
package com.android.theme.xiu.app.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectActivity;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.personalized.PersonalizedActivity;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.utils.OaidHelper;
import com.android.theme.xiu.widget.PolicyDialog;
import com.android.theme.xiu.widget.PolicyQuitDialog;
import com.android.theme.xiu.widget.PolicyRejectDialog;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.galmevio.client.ui.view.InnerSplashView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import event.ResumePlayEvent;
import event.SplashAdEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import recommend.RecommendLoader;

import app.splash.BzSplashView;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.ViewUtils;

import org.simple.eventbus.Subscriber;

import ad.RemoteApi;

import tools.ClickThrottle;
import com.jess.arms.utils.ArmsUtils;
import prefs.PrefsUtil;

import deviceid.DeviceIdManager;

import app.injection.BzSplashActivityComponent;

import app.order.UserStateSync;

import app.account.AnalyticsInitializer;
import app.account.AppConfig2;
import app.account.UserConfigCache;

import app.di.SplashModule;

import app.callback.PageLifecycle;
import app.callback.ValueReceiver;

import app.order.js.ShowStateManager;

import analytics.AnalyticsTracker;

import ads.GdtInitializer;
import ads.KsInitializer;
import ads.TtInitializer;

import com.jess.arms.di.component.AppComponent;

import bus.EventBus2;

import analytics.Analytics;

import privacy.AgreementInitializer;

import debug.DebugLog;

/**
 * <pre>
 *     desc: 启动页
 * </pre>
 */
public class BzSplashActivity extends BaseSplashAdActivity<BzSplashPresenter> implements
        BzSplashView, PageLifecycle, ValueReceiver<String> {
    /**
     * Multiplier for the progress-bar maximum on a first start: 2 * 1000 gives 2000 steps, against
     * 1000 on later starts.
     */
    private static final int MAX_LOAD_SPEED = 2;

    @BindView(R.id.tv_loading_text)
    TextView mTvLoadingText;
    @BindView(R.id.loading_progress_bar)
    ProgressBar mProgressBarLoading;
    /**
     * Wall-clock time of the last back press that showed the toast. Starting at 0 means the first
     * press always shows the toast.
     */
    private long lastBackPressTime = 0L;
    /**
     * videoId and landUid are filled from a deep link by parseDeepLinkIntent and passed as extras
     * to whichever screen opens next.
     */
    private String videoId;
    private String landUid;
    /**
     * Persisted launch counter, increased only on launches that are not restarts.
     */
    private int startTimes;
    /**
     * Read from the launch intent with a default of true. It decides whether the progress bar runs
     * and is handed to UserConfigCache.setNeedRefresh.
     */
    private boolean notRepeatLaunch = true;
    /**
     * When true, enterMain only finishes this screen instead of opening another, and startIniting
     * skips the counter and the click-ad query.
     */
    private boolean isRestart;
    /**
     * Each dialog is cached while it is shown. Its dismiss listener nulls the field, so the next
     * show builds a fresh one.
     */
    private PolicyDialog policyDialog;
    private PolicyRejectDialog policyRejectDialog;
    private PolicyQuitDialog policyQuitDialog;

    @Override
    public void initData(@Nullable Bundle bundle) {
        try {
            // A launch with the "ztxx" scheme, or one made while ShowStateManager reports showing,
            // finishes at once and skips all startup work.
            if (TextUtils.equals("ztxx", getIntent().getScheme()) || ShowStateManager.getInstance().isShowing()) {
                finish();
                return;
            }
            // These container fields are later filled by the ad-ready callbacks and emptied by
            // releaseAdView.
            topLayout = findViewById(R.id.rl_ad_container);
            contentLayout = findViewById(R.id.iv_splash_image);
            // Saves milliseconds since boot, so the stored value is only comparable within the
            // same boot.
            PrefsUtil.putLong("sp_last_start_time", SystemClock
                    .elapsedRealtime());
            // setSkipFlag receives whatever isOldUser(true) returns. The local variable only
            // carries that value through.
            boolean isNewUser = DeviceInfo.getInstance().isOldUser(true);
            Logger.debug("devlog", TAG + " -> isNewUser ->  flag: " + isNewUser);
            UserConfigCache.getInstance().setSkipFlag(isNewUser);
            Intent intent = getIntent();
            // The extras are read before checkPermissionAgreement, because startIniting reads
            // isRestart and showLoading reads notRepeatLaunch.
            if (null != intent) {
                notRepeatLaunch = intent.getBooleanExtra("data_not_repeat_launch", true);
                isRestart = intent.getBooleanExtra("data_restart", false);
            }
            checkPermissionAgreement();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_bz_splash;
    }

    /**
     * 是否使用 沉浸式状态栏
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    public void killMyself() {
        try {
            Logger.debug("devlog", TAG + " -> killMyself");
            DebugLog.write(TAG + " -> killMyself");
            // Navigation, a double back press and onPageReady can all reach this method, so finish
            // runs only if the activity is not already finishing or destroyed.
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Exits only on a second press within 2000 ms. Example: a press at 10000 shows the toast;
        // a press at 11500 gives 1500 ≤ 2000 and finishes; a press at 12500 instead gives 2500 and
        // shows the toast again.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            ToastUtils.getInstance().showShort("再按一次退出程序");
            lastBackPressTime = currentTimeMillis;
        } else {
            killMyself();
        }
    }

    @Override
    protected void onDestroy() {
        // Ad views are removed from the container before the base class tears down.
        releaseAdView();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable t) {
        Logger.debug("devlog", TAG + " -> onNetError");
        // configTimeOut is set even on failure, so checkReady does not wait forever for config. The
        // app still moves on after the toast.
        configTimeOut = true;
        ArmsUtils.snackbarText(getString(R.string.network_error));
        cancelConfigTimeOut();
        handleEnter();
    }

    @Override
    public void onAdFinished() {
        // Takes the same steps as onError, including the network-error snackbar and the
        // "onNetError" log tag.
        Logger.debug("devlog", TAG + " -> onNetError");
        configTimeOut = true;
        ArmsUtils.snackbarText(getString(R.string.network_error));
        cancelConfigTimeOut();
        handleEnter();
    }

    @Subscriber
    public void onEventMainThread(SplashAdEvent obj) {
        // Any non-null SplashAdEvent from the event bus completes the splash through the
        // base-class onComplete.
        if (obj != null) {
            onComplete();
        }
    }

    @Override
    public void onRestart() {
        try {
            super.onRestart();
            Logger.debug("devlog", TAG + " -> onRestart");
            // On coming back, config is requested again only if the app was flagged as sent to the
            // background and the agreement was already accepted. Before agreement, nothing is
            // requested.
            boolean hasSwitchBackground = PrefsUtil.getBoolean("has_switch_background");
            boolean showPermissionAgreement =
                    SpHelper.getInstance().getBoolean("sp_show_permission_agreement", true);
            if (hasSwitchBackground && !showPermissionAgreement) {
                requestAppConfig();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String uid) {
        try {
            // configTimeOut is set before handleEnter so that config counts as done when entry is
            // evaluated.
            configTimeOut = true;
            cancelConfigTimeOut();
            handleEnter();
            // UMConfigure.init is called in initSdks. Until it has run, the profile sign-in here
            // is skipped.
            if (UMConfigure.isInit) {
                MobclickAgent.onProfileSignIn(uid);
            }
            DeviceIdManager.getInstance().uploadMarketDataAsync("query_config");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewUtils.onWindowFocused(this);
        }
    }

    @Override
    public void launchMain() {
        // Only starts the config timeout. Navigation happens later through handleEnter and
        // enterMain.
        startConfigTimeOut();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BzSplashActivityComponent.builder().setAppComponent(appComponent).setModule(new SplashModule(this)).build()
                .inject(this);
    }

    public void showLoading() {
        try {
            // A repeated launch (extra set to false) shows no progress bar at all.
            if (notRepeatLaunch) {
                final int maxProgress;
                boolean isFirstStartUp = SpHelper.getInstance()
                        .getBoolean("key_first_start_up", true);
                // Interval ticks 0, 1, 2… come every 2 ms. On a first start each maps to tick+1,
                // so the bar reaches 2000 after about 4 s. Otherwise each maps to tick+200, so the
                // bar starts at 200/1000 and fills after about 800 ticks, about 1.6 s.
                if (isFirstStartUp) {
                    maxProgress = MAX_LOAD_SPEED * 1000;
                } else {
                    maxProgress = 1000;
                }
                if (null != mTvLoadingText) {
                    mTvLoadingText.setVisibility(View.VISIBLE);
                }
                if (null != mProgressBarLoading) {
                    mProgressBarLoading.setVisibility(View.VISIBLE);
                    mProgressBarLoading.setMax(maxProgress);
                }
                // Only one subscription runs at a time. hideLoading disposes it and nulls the
                // field so a later call can start again.
                if (disposable == null) {
                    // Interval ticks arrive off the main thread. observeOn moves only the
                    // progress-bar update to the main thread.
                    disposable = Observable.interval(0, 2, TimeUnit.MILLISECONDS)
                            .map(progress -> nextProgress(isFirstStartUp, progress))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(progress -> updateProgress(maxProgress, progress));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Takes the same steps as onError, but shows the given message instead of the fixed
        // network-error text.
        configTimeOut = true;
        Logger.debug("devlog", TAG + " -> onNetError");
        ArmsUtils.snackbarText(message);
        cancelConfigTimeOut();
        handleEnter();
    }

    @Override
    public void receive(String key) {
        // 这里需要回调到主线程
        Logger.debug("devlog", TAG + " -> callback");
        // The key is ignored. Any call leads to SDK init and an entry attempt on the UI thread.
        runOnUiThread(this::onInitFinished);
    }

    @Override
    void onTimeout() {
        // A timeout only hides the loading views; it does not navigate here.
        hideLoading();
    }

    private void onInitFinished() {
        // initSdks sets canEnter before handleEnter runs, unless initSdks fails partway.
        initSdks();
        handleEnter();
    }

    private void onPolicyQuitDismiss(DialogInterface dialog) {
        policyQuitDialog = null;
    }

    private void onPolicyRejectDismiss(DialogInterface dialog) {
        policyRejectDialog = null;
    }

    private static void onOaidReceived(String oaid) {
        // The oaid event is logged only for a non-empty value. The app_active action and the
        // weekly-top load run every time.
        if (StringUtils.isNotEmpty(oaid)) {
            Analytics.onEvent("action_get_device_oaid", "获取到设备oaid");
        }
        AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("app_active"));
        RecommendLoader.loadWeeklyTop();
    }

    private static Long nextProgress(boolean isFirst, Long progress) throws Exception {
        return progress + (isFirst ? 1 : 200);
    }

    private void updateProgress(int maxProgress, Long progress) throws Exception {
        try {
            // Ticks keep counting past the maximum, but larger values are ignored, so the bar
            // stays full until hideLoading disposes the stream.
            if (progress.intValue() <= maxProgress && null != mProgressBarLoading) {
                mProgressBarLoading.setProgress(progress.intValue());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onPolicyDialogDismiss(DialogInterface dialog) {
        policyDialog = null;
    }

    private void releaseAdView() {
        try {
            Logger.debug("devlog", TAG + " -> onAdDispose");
            DebugLog.write(TAG + " -> onAdDispose");
            // topLayout is null if initData finished early, before assigning it.
            if (topLayout != null) {
                topLayout.removeAllViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.write(TAG + " -> ex :  " + e.getMessage());
        }
    }

    private void requestAppConfig() {
        try {
            // loadAppConfig is requested at most once. Without a presenter, configTimeOut is forced
            // true so readiness is not blocked. UserStateSync runs in every case.
            if ((null != mPresenter) && !configTimeOut) {
                mPresenter.loadAppConfig();
            } else {
                configTimeOut = true;
            }

            new UserStateSync(this).refreshAll();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showPolicyQuitDialog() {
        // A cached dialog is shown again as is. The dismiss listener clears it, so the next call
        // creates a new one.
        if (policyQuitDialog == null) {
            policyQuitDialog = new PolicyQuitDialog(this, this);
            policyQuitDialog.setOnDismissListener(this::onPolicyQuitDismiss);
        }
        policyQuitDialog.show();
    }

    private void showPolicyRejectDialog() {
        if (policyRejectDialog == null) {
            policyRejectDialog = new PolicyRejectDialog(this, this);
            policyRejectDialog.setOnDismissListener(this::onPolicyRejectDismiss);
        }
        policyRejectDialog.show();
    }

    private void startIniting() {
        Logger.debug("devlog", TAG + " -> startIniting : " + isRestart);
        DebugLog.write(TAG + " -> startIniting");
        // Queues message 4 on the shared handler with a 17000 ms delay, on restarts and fresh
        // launches alike.
        handler.sendEmptyMessageDelayed(4, 17000);
        if (!isRestart) {
            // Example: a stored count of 4 becomes 5 and is written back.
            startTimes = PrefsUtil.getInt("sp_start_times", 0) + 1;
            PrefsUtil.putInt("sp_start_times", startTimes);

            new RemoteApi().queryClickAdData();
        }

        DeviceIdManager.getInstance().requestOaidIfMissing();
        // The deep link is parsed here, before navigation reads videoId and landUid.
        parseDeepLinkIntent();
        requestAppConfig();
        new RemoteApi().queryAbConfig();
        AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("app_start")
                .buildProperties("start_type", isRestart ? 1 : 2));
    }

    private void goToInterest() {
        Logger.debug("devlog", TAG + " -> goToInterest");
        try {
            Intent intent = new Intent(this, HomeCategorySelectActivity.class);
            intent.putExtra("data_video_id", videoId);
            intent.putExtra("data_land_uid", landUid);
            startActivity(intent);
            killMyself();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void goToMain() {
        Logger.debug("devlog", TAG + " -> goToMain");
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // Of the three routes, only the main screen is started with FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("data_video_id", videoId);
            intent.putExtra("data_land_uid", landUid);
            startActivity(intent);
            killMyself();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void goToPersonalized() {
        Logger.debug("devlog", TAG + " -> goToPersonalized");
        try {
            Intent intent = new Intent(this, PersonalizedActivity.class);
            intent.putExtra("data_video_id", videoId);
            intent.putExtra("data_land_uid", landUid);
            startActivity(intent);
            killMyself();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转主页
     */
    @Override
    void enterMain() {
        Logger.debug("devlog", TAG + " -> processResult -> canJump:" + canJump);
        hideLoading();
        // Arms on the first call and navigates on a later one. With canJump false, the else branch
        // only sets it true. With canJump true but the 100 ms ClickThrottle refusing, nothing
        // happens.
        if (canJump && ClickThrottle.canClick(100)) {
            UserConfigCache.getInstance().setNeedRefresh(notRepeatLaunch);
            Logger.debug("devlog", TAG + " -> processResult -> mIsRestart:" + isRestart);
            if (isRestart) {
                Logger.debug("devlog", TAG + " -> processResult -> 唤醒进入主页");
                // ResumePlayEvent is posted only when the launch intent carried data_resume_play
                // as true.
                if (getIntent().getBooleanExtra("data_resume_play", false)) {
                    EventBus2.getInstance().post(new ResumePlayEvent());
                }
                killMyself();
                // The transition override runs after finish is requested, so the close uses these
                // animations.
                overridePendingTransition(R.anim.anim_page_in, R.anim.anim_page_hold);
            } else {
                cancelGlobalTimeOut();
                boolean showPersonalized =
                        AppConfig2.getInstance().isPlaying() & !SpHelper.getInstance().getFlag("sp_has_shown_personalized");
                boolean showInterest =
                        AppConfig2.getInstance().isPaused() & !SpHelper.getInstance().getFlag("sp_has_shown_interst");
                if (showPersonalized) {
                    goToPersonalized();
                } else if (showInterest) {
                    goToInterest();
                } else {
                    goToMain();
                }
            }
        } else {
            canJump = true;
        }
    }

    @Override
    public void refreshPage() {
        showLoading();
        // Marks the agreement as accepted so later launches go straight to startIniting.
        // sp_is_real_new_user is also set to false, so initSdks, which reads it with a default of
        // true, will not set sp_hide_ring_model on this path.
        SpHelper.getInstance().putBoolean("sp_show_permission_agreement", false);
        SpHelper.getInstance().putBoolean("sp_is_real_new_user", false);
        OaidHelper.getInstance().init();
        AnalyticsInitializer.init(getApplicationContext());
        NetworkUtils.getInstance().init(getApplicationContext());
        DeviceInfo.getInstance().initOaid(BzSplashActivity::onOaidReceived);
        AgreementInitializer.getInstance().onAgreed();
        // Startup work runs 100 ms after the helpers above have been initialised.
        ThreadUtils.postDelayed(this::startIniting, 100);
    }

    @Override
    public void onPageReady() {
        killMyself();
    }

    public void hideLoading() {
        try {
            if (null != mTvLoadingText) {
                mTvLoadingText.setVisibility(View.GONE);
            }
            if (null != mProgressBarLoading) {
                mProgressBarLoading.setVisibility(View.GONE);
            }
            // Disposing and nulling here stops the interval and lets showLoading create a new one.
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPage() {
        // showPage opens the quit dialog, while hidePage opens the reject dialog.
        showPolicyQuitDialog();
    }

    @Override
    void onInnerAdReady(InnerSplashView splashAd) {
        try {
            Logger.debug("devlog", TAG + " -> onInnerSplashAdLoaded");
            DebugLog.write(TAG + " -> onInnerSplashAdLoaded");
            // If the ad view is missing or the activity is going away, the ad is skipped and entry
            // proceeds. Otherwise the container's children are replaced by the ad and the content
            // view is shown.
            if (splashAd == null || topLayout == null || isFinishing() || isDestroyed()) {
                enterMain();
            } else {
                topLayout.removeAllViews();
                topLayout.addView(splashAd);
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    void onKsAdReady(View splashView) {
        try {
            Logger.debug("devlog", " -> onKsSplashAdLoaded");
            DebugLog.write(TAG + " -> onKsSplashAdLoaded");
            if (splashView == null || topLayout == null || isFinishing() || isDestroyed()) {
                enterMain();
            } else {
                topLayout.removeAllViews();
                topLayout.addView(splashView);
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.write(TAG + " -> ex : " + e.getMessage());
        }
    }

    @Override
    void onVivoAdReady(View splashView) {
        try {
            Logger.debug("devlog", " -> onVivoSplashAdLoaded");
            DebugLog.write(TAG + " -> onVivoSplashAdLoaded");
            if (splashView == null || topLayout == null || isFinishing() || isDestroyed()) {
                enterMain();
            } else {
                topLayout.removeAllViews();
                topLayout.addView(splashView);
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.write(TAG + " -> ex : " + e.getMessage());
        }
    }

    @Override
    void onGdtAdReady() {
        try {
            Logger.debug("devlog", " -> onGDTSplashAdLoaded");
            // No view is added here, unlike the other ad callbacks. Only the content view is made
            // visible.
            if (!isFinishing() && !isDestroyed() && contentLayout != null) {
                contentLayout.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    void onBaiduAdReady() {
        try {
            Logger.debug("devlog", " -> onBaiduSplashAdLoaded");
            DebugLog.write(TAG + " -> onBaiduSplashAdLoaded");
            if (!isFinishing() && !isDestroyed() && contentLayout != null) {
                contentLayout.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCsjAdReady(CSJSplashAd ad) {
        try {
            Logger.debug("devlog", TAG + " -> onTTSplashAdLoaded");
            DebugLog.write(TAG + " -> onTTSplashAdLoaded");
            if (ad == null || topLayout == null || isFinishing() || isDestroyed()) {
                enterMain();
            } else {
                View view = ad.getSplashView();
                // A view can have only one parent, so it is detached from any earlier one before
                // being added to the container.
                ViewUtils.removeFromParent(view);
                topLayout.removeAllViews();
                topLayout.addView(view);
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.write(TAG + " -> ex : " + e.getMessage());
        }
    }

    @Override
    public void showSplashAd() {
        Logger.debug("IC_SHOW_AD", TAG + " -> onReInitAdSdks");
        // Calling this only starts the TT SDK init; the ad itself is handled by the ad-ready
        // callbacks.
        initTTAdSdk();
    }

    private void initTTAdSdk() {
        // Schedules timeout message 3 after 10000 ms. initSdks removes it, and canEnter stops a
        // second init.
        if (!canEnter) {
            Logger.debug("devlog", TAG + " -> initTTAdSdk");
            TtInitializer.getInstance().init(getApplicationContext(), this);
            handler.sendEmptyMessageDelayed(3, 10000);
        }
    }

    public void initSdks() {
        try {
            Logger.debug("devlog", TAG + " -> initSdks");
            if (null != handler) {
                Logger.debug("devlog", TAG + " -> removeMessages : MSG_INIT_TTSDK_TIME_OUT");
                // Cancels the message 3 timeout scheduled by initTTAdSdk.
                handler.removeMessages(3);
            }
            // When the flag has never been written (default true), sp_hide_ring_model is switched
            // on.
            if (SpHelper.getInstance().getBoolean("sp_is_real_new_user", true)) {
                SpHelper.getInstance().putBoolean("sp_hide_ring_model", true);
            }
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

            String uid = DeviceInfo.getInstance().getUid();
            if (StringUtils.isNotEmpty(uid)) {
                MobclickAgent.onProfileSignIn(uid);
            }
            Analytics.onEvent("action_start_up", "启动客户端");
            GdtInitializer.getInstance().init(getApplicationContext());
            // 快手sdk
            KsInitializer.getInstance().init(getApplicationContext());
            // Set last, so any exception above leaves canEnter false and lets initTTAdSdk run
            // again.
            canEnter = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hidePage() {
        showPolicyRejectDialog();
    }

    private void parseDeepLinkIntent() {
        if (getIntent() != null) {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (null != uri) {
                    videoId = uri.getQueryParameter("video_id");
                    // land_uid is only read when video_id is present
                    if (StringUtils.isNotEmpty(videoId)
                            && StringUtils.isNotEmpty(landUid = uri.getQueryParameter("land_uid"))) {
                        // Strips a copy of the video parameter out of landUid. Example:
                        // video_id=42 and land_uid "xvideo_id=42" leave landUid as "x".
                        landUid = landUid.replace("video_id=" + videoId, "");
                    }
                }
            }
        }
    }

    private void checkPermissionAgreement() {
        boolean showAgreement =
                SpHelper.getInstance().getBoolean("sp_show_permission_agreement", true);
        // The flag defaults to true, so a first run shows the policy dialog. Otherwise startup
        // work is queued before the progress bar starts.
        if (showAgreement) {
            if (policyDialog == null) {
                policyDialog = new PolicyDialog(this, this);
                policyDialog.setOnDismissListener(this::onPolicyDialogDismiss);
            }
            policyDialog.show();
        } else {
            startIniting();
            showLoading();
        }
    }
}
