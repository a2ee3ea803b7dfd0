/*
 * Listens to every activity lifecycle event of the app to log page enter and exit events, lay a
 * loading animation over a reward video screen, and send the user back through BzSplashActivity
 * after the app has been away. checkHomeKeyRelaunch runs when MainActivity is destroyed and stores
 * a flag and an elapsedRealtime timestamp in SpHelper. handleResumeLaunch runs from
 * onActivityResumed, reads those values, clears them and chooses between a splash relaunch, an
 * ad-guide change or a config reload. The two methods share state only through SpHelper keys, so a
 * destroy must come before a resume for a relaunch to happen.
 */
package app.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.personalized.PersonalizedActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.splash.BzSplashActivity;
import com.android.theme.xiu.app.webview.WebViewActivity;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.InCallWakeActivity;

import util.Logger;
import app.util2.SpHelper;

import prefs.PrefsUtil;

import app.order.UserStateSync;

import app.order.js.MobileOrderManager;

import analytics.Analytics;
import analytics.AnalyticsTracker;
import ad.reward.RewardAdManager;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Prefix written at the start of every log message from this class.
     */
    public static final String TAG = "p";

    /**
     * 主页面销毁时记录按下 Home 键的时间
     */
    private void checkHomeKeyRelaunch() {
        try {
            // Nothing is recorded unless has_shown is set, and a later resume then finds no
            // home-key press to act on.
            if (SpHelper.getInstance().getBoolean("has_shown")) {
                SpHelper.getInstance().putBoolean("sp_need_show_ad_guide", true);
                MobileOrderManager.getInstance().release();

                // The time is written only when no press is pending, so a second destroy before a
                // resume keeps the earlier time and the gap measured on resume stays the longer
                // one.
                if (!SpHelper.getInstance().getBoolean("key_pressed_home_key")) {
                    SpHelper.getInstance().putBoolean("key_pressed_home_key", true);
                    SpHelper.getInstance().putLong("key_pressed_home_time", SystemClock.elapsedRealtime());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void handleResumeLaunch(Activity activity) {
        try {
            // These three screens return before any flag is read, so a pending home-key or exit
            // record survives their resume and is handled by the next other activity that resumes.
            if (activity instanceof InCallWakeActivity) {
                return;
            }
            if (activity instanceof PersonalizedActivity) {
                return;
            }
            if (activity instanceof WebViewActivity) {
                return;
            }

            boolean pressedHome = SpHelper.getInstance().getBoolean("key_pressed_home_key", false);
            boolean exit = SpHelper.getInstance().getBoolean("key_pressed_exit_key", false);
            // When both flags are set, the home-key case wins and the exit flag is left for a
            // later resume that has no home record.
            if (pressedHome) {
                long pressedHomeTime = SpHelper.getInstance().getLong("key_pressed_home_time");
                // Example: home recorded at 100000 ms and MainActivity resumed at 120000 ms gives
                // 20000, at least 15000, so the splash restarts with data_resume_play true; a
                // resume at 110000 gives 10000 and falls through to the sharing check.
                long interval = SystemClock.elapsedRealtime() - pressedHomeTime;
                if (activity instanceof BzSplashActivity) {
                    // On the splash itself, a gap above 6000 ms clears the ad-guide flag that
                    // checkHomeKeyRelaunch set; a gap of 6000 ms or less keeps it true.
                    if (interval > 1000 * 6) {
                        SpHelper.getInstance().putBoolean("sp_need_show_ad_guide", false);
                    }
                } else {
                    if (interval >= 1000 * 15) {
                        boolean flag = (activity instanceof MainActivity) || (activity instanceof PlayerActivity);
                        Intent intent = new Intent(activity, BzSplashActivity.class);
                        intent.putExtra("data_restart", true);
                        intent.putExtra("data_resume_play", flag);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.alpha);
                    } else {
                        if (AppConfig2.getInstance().isSharingFlag()) {
                            AppConfig2.getInstance().setSharing(false);
                            // The count is kept in SpHelper, so only counts 0, 1 and 2 pass and at
                            // most three reloads happen, even across process restarts, until that
                            // key changes.
                            int count = SpHelper.getInstance().getInt("query_custom_config_Limit");
                            if (count < 3) {
                                SpHelper.getInstance().putInt("query_custom_config_Limit", (count + 1));
                                new UserStateSync(GlobalApp.getContext()).loadCustomConfig();
                            }
                        }
                    }
                }
                // Cleared in every home-key branch, so one recorded press leads to at most one
                // decision.
                SpHelper.getInstance().putLong("key_pressed_home_time", 0L);
                SpHelper.getInstance().putBoolean("key_pressed_home_key", false);
            } else if (exit) {
                // Same splash relaunch as the long-gap case, but with data_not_repeat_launch false
                // and no resume-play extra.
                Intent intent = new Intent(activity, BzSplashActivity.class);
                intent.putExtra("data_restart", true);
                intent.putExtra("data_not_repeat_launch", false);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.alpha);
                SpHelper.getInstance().putBoolean("key_pressed_exit_key", false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void injectRewardOverlay(Activity activity) {
        try {
            // 获取根容器并插入加载布局
            View decorView = activity.getWindow().getDecorView();
            // Topmost view of the window; when it is not a ViewGroup, no overlay is added and
            // RewardAdManager gets no loading view.
            View rootView = decorView.getRootView();

            if (rootView instanceof ViewGroup) {
                ViewGroup container = (ViewGroup) rootView;
                View loadingView = View.inflate(activity, R.layout.reward_video_loading, null);
                LottieAnimationView lottieAnim = loadingView.findViewById(R.id.iv_loading);

                lottieAnim.playAnimation();

                // Added last and at full size, so it is drawn above all the existing window
                // content.
                container.addView(loadingView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                RewardAdManager.getInstance().setLoadingView(lottieAnim);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.d("neil", TAG + " -> onActivityCreated -> " + activity.getClass().getSimpleName());

        // Matched by simple class name rather than by type, so any activity with this simple name
        // matches, whatever its package.
        if ("MobRewardVideoActivity".equals(activity.getClass().getSimpleName())) {
            injectRewardOverlay(activity);
        } else if ("H5PayActivity".equals(activity.getClass().getSimpleName())) {
            Analytics.onEvent("action_alipay_h5", "H5支付");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.d("neil", TAG + " -> onActivityDestroyed -> " + activity.getClass().getSimpleName());

        if (activity instanceof MainActivity) {
            checkHomeKeyRelaunch();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.d("neil", TAG + " -> onActivityPaused -> " + activity.getClass().getSimpleName());
        // Splash and web view screens are left out here and from page_enter on resume, so enter
        // and exit events stay in matching pairs.
        if (!BzSplashActivity.class.getSimpleName().equals(activity.getClass().getSimpleName()) &&
                !WebViewActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("page_exit").buildProperties("page_name", activity.getClass().getSimpleName()));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            Logger.d("neil", TAG + " -> onActivityResumed -> " + activity.getClass().getSimpleName());
            if (!BzSplashActivity.class.getSimpleName().equals(activity.getClass().getSimpleName()) &&
                    !WebViewActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
                AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("page_enter").buildProperties("page_name", activity.getClass().getSimpleName()));
            }

            // Runs after the page_enter event is saved and before the foreground check, so a
            // relaunched splash follows this activity's enter event.
            handleResumeLaunch(activity);

            // A resume of InCallWakeActivity leaves has_switch_background set, so action_front
            // fires on the next resume of any other activity.
            if (PrefsUtil.getBoolean("has_switch_background")) {
                if (!TextUtils.equals(activity.getClass().getSimpleName(), InCallWakeActivity.class.getSimpleName())) {
                    PrefsUtil.putBoolean("has_switch_background", false);
                    Analytics.onEvent("action_front", "唤醒客户端");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger.d("neil", TAG + " -> onActivitySaveInstanceState -> " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.d("neil", TAG + " -> onActivityStarted -> " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.d("neil", TAG + " -> onActivityStopped -> " + activity.getClass().getSimpleName());

        // Only on a device that reports exactly this Build.MODEL is an activity with this simple
        // name finished when it stops.
        if (TextUtils.equals(Build.MODEL, "V2241A")) {
            if ("Stub_Standard_Portrait_Activity".equals(activity.getClass().getSimpleName())) {
                activity.finish();
            }
        }
    }
}
