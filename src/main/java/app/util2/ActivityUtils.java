package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.permission.PermissionGuideActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Activity helpers: state checks, the permission guide and system settings screens (started
 * for a result, from an activity or a fragment), top-activity checks, and small view helpers
 * of the login and order screens (shake, send-code countdown, links).
 * <p>
 * The permission guide is PermissionGuideActivity; the boolean passed with it is handed on as
 * the extra {@link #EXTRA_AUTO_REPAIR}.
 */
public final class ActivityUtils {

    public static final String EXTRA_AUTO_REPAIR = "data_auto_repair";
    public static final String EXTRA_VIDEO_PATH = "data_video_path";
    /** Seconds the send-code button stays disabled. */
    public static final int CODE_COUNTDOWN_SECONDS = 60;

    private static final Map<String, Boolean> backgroundStates = new ConcurrentHashMap<>();

    private ActivityUtils() {
    }

    // ---- state ----

    /** True for null, finishing or destroyed activities. */
    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isFinishing(Activity activity) {
        return isDestroyed(activity);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return isDestroyed(activity);
    }

    public static boolean isActivityFinished(Activity activity) {
        return isDestroyed(activity);
    }

    public static boolean isFinished(Activity activity) {
        return isDestroyed(activity);
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return isDestroyed(activity);
    }

    public static boolean isActivityDead(Activity activity) {
        return isDestroyed(activity);
    }

    public static boolean isClosed(Activity activity) {
        return isDestroyed(activity);
    }

    public static boolean isActivityInvalid(Activity activity) {
        return isDestroyed(activity);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return isDestroyed(activity);
    }

    public static boolean isInvalid(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isActivityClosed(Activity activity) {
        return isDestroyed(activity);
    }

    public static void finish(Activity activity) {
        if (!isDestroyed(activity)) {
            activity.finish();
        }
    }

    /** Ends the order screen the flow runs in. */
    public static void finishOrderFlow(Activity activity) {
        finish(activity);
    }

    /** Records whether the activity is in the background (true from pause/stop, false on resume). */
    public static void setBackgroundState(Activity activity, boolean background) {
        if (activity != null) {
            backgroundStates.put(activity.getClass().getName(), background);
        }
    }

    public static boolean isInBackground(Activity activity) {
        Boolean b = activity == null ? null : backgroundStates.get(activity.getClass().getName());
        return b != null && b;
    }

    /** Called as the activity finishes: its recorded state is dropped (or kept when finished is false). */
    public static void onActivityFinish(Activity activity, boolean finished) {
        if (activity != null && finished) {
            backgroundStates.remove(activity.getClass().getName());
        }
    }

    // ---- running / top activity ----

    @SuppressWarnings("deprecation")
    private static List<ActivityManager.RunningTaskInfo> tasks(Context context, int max) {
        Context ctx = context != null ? context : GlobalApp.getContext();
        if (ctx == null) {
            return null;
        }
        try {
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            return am == null ? null : am.getRunningTasks(max);
        } catch (Exception e) {
            return null;
        }
    }

    /** The class name of the activity on top of this app's task equals className. */
    public static boolean isTopActivity(Context context, String className) {
        List<ActivityManager.RunningTaskInfo> list = tasks(context, 1);
        if (list == null || list.isEmpty() || className == null) {
            return false;
        }
        ComponentName top = list.get(0).topActivity;
        return top != null && className.equals(top.getClassName());
    }

    /** This activity is the one on top. */
    public static boolean isTopActivity(Activity activity) {
        return activity != null && isTopActivity(activity, activity.getClass().getName());
    }

    public static boolean isActivityTop(Context context, String className) {
        return isTopActivity(context, className);
    }

    /** The permission poll asks whether that settings page is showing. */
    public static boolean isActivityExist(Context context, String className) {
        return isTopActivity(context, className);
    }

    public static boolean isActivityOnTop(Context context, String className) {
        return isTopActivity(context, className);
    }

    /** An activity of that class is at the top or the base of one of this app's tasks. */
    public static boolean isActivityRunning(Context context, String className) {
        List<ActivityManager.RunningTaskInfo> list = tasks(context, 100);
        if (list == null || className == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if ((info.topActivity != null && className.equals(info.topActivity.getClassName()))
                    || (info.baseActivity != null && className.equals(info.baseActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isActivityOpen(Context context, String className) {
        return isActivityRunning(context, className);
    }

    // ---- intents ----

    public static boolean isIntentAvailable(Intent intent) {
        Context ctx = GlobalApp.getContext();
        if (ctx == null || intent == null) {
            return false;
        }
        return !ctx.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** The explicit activity packageName/className resolves on this device. */
    public static boolean hasActivity(String packageName, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        return isIntentAvailable(intent);
    }

    /** Starts from the application context in a new task. */
    public static void startActivity(Intent intent) {
        Context ctx = GlobalApp.getContext();
        if (ctx == null || intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    private static Intent guideIntent(Context context, boolean autoRepair) {
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_AUTO_REPAIR, autoRepair);
        return intent;
    }

    private static void startForResult(Activity activity, Intent intent, int requestCode) {
        if (!isDestroyed(activity)) {
            launch(() -> activity.startActivityForResult(intent, requestCode));
        }
    }

    private static void startForResult(Fragment fragment, Intent intent, int requestCode) {
        if (fragment != null && fragment.isAdded()) {
            launch(() -> fragment.startActivityForResult(intent, requestCode));
        }
    }

    /** Runs a start; a page that can't be started is only printed. */
    private static void launch(Runnable start) {
        try {
            start.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- permission guide ----

    public static void startPermissionGuide(Activity activity, int requestCode, boolean autoRepair) {
        if (activity != null) startForResult(activity, guideIntent(activity, autoRepair), requestCode);
    }

    public static void startPermissionGuide(Fragment fragment, int requestCode, boolean autoRepair) {
        if (fragment != null && fragment.getContext() != null) {
            startForResult(fragment, guideIntent(fragment.getContext(), autoRepair), requestCode);
        }
    }

    public static void openPermissionGuide(Activity activity, int requestCode, boolean autoRepair) {
        startPermissionGuide(activity, requestCode, autoRepair);
    }

    public static void openPermissionGuide(Fragment fragment, int requestCode, boolean autoRepair) {
        startPermissionGuide(fragment, requestCode, autoRepair);
    }

    public static void openPermissionSettings(Activity activity, int requestCode, boolean autoRepair) {
        startPermissionGuide(activity, requestCode, autoRepair);
    }

    public static void openPermissionSettings(Fragment fragment, int requestCode, boolean autoRepair) {
        startPermissionGuide(fragment, requestCode, autoRepair);
    }

    public static void openPermissionSetting(Activity activity, int requestCode, boolean autoRepair) {
        startPermissionGuide(activity, requestCode, autoRepair);
    }

    public static void openPermissionSettingsFromActivity(Activity activity, int requestCode, boolean autoRepair) {
        startPermissionGuide(activity, requestCode, autoRepair);
    }

    public static void startFromActivity(Activity activity, int requestCode, boolean autoRepair) {
        startPermissionGuide(activity, requestCode, autoRepair);
    }

    public static void startFromFragment(Fragment fragment, int requestCode, boolean autoRepair) {
        startPermissionGuide(fragment, requestCode, autoRepair);
    }

    public static void startPermissionSettings(Fragment fragment, int requestCode, boolean autoRepair) {
        startPermissionGuide(fragment, requestCode, autoRepair);
    }

    public static void startForResult(Fragment fragment, int requestCode, boolean autoRepair) {
        startPermissionGuide(fragment, requestCode, autoRepair);
    }

    public static void startGuideActivity(Activity activity, int requestCode, boolean autoRepair) {
        startPermissionGuide(activity, requestCode, autoRepair);
    }

    public static void openSettings(Activity activity, int requestCode, boolean autoRepair) {
        startPermissionGuide(activity, requestCode, autoRepair);
    }

    public static void openSettingsForResult(Activity activity, int requestCode, boolean autoRepair) {
        startPermissionGuide(activity, requestCode, autoRepair);
    }

    // ---- system settings ----

    private static Intent appDetails(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    /** The app's page in the system settings; the boolean is unused there. */
    public static void openAppSettings(Activity activity, int requestCode, boolean autoRepair) {
        if (activity != null) startForResult(activity, appDetails(activity), requestCode);
    }

    public static void openAccessibilitySettings(Activity activity, int requestCode, boolean autoRepair) {
        startForResult(activity, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), requestCode);
    }

    public static void openAccessibilitySettings(Fragment fragment, int requestCode, boolean autoRepair) {
        startForResult(fragment, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), requestCode);
    }

    /** The system sound/ringtone settings, with the video's path as an extra. */
    public static void startCallShowSetting(Activity activity, int requestCode, String videoPath) {
        startForResult(activity, new Intent(Settings.ACTION_SOUND_SETTINGS).putExtra(EXTRA_VIDEO_PATH, videoPath), requestCode);
    }

    public static void startCallShowSetting(Fragment fragment, int requestCode, String videoPath) {
        startForResult(fragment, new Intent(Settings.ACTION_SOUND_SETTINGS).putExtra(EXTRA_VIDEO_PATH, videoPath), requestCode);
    }

    public static void startSetActivity(Fragment fragment, int requestCode, String videoPath) {
        startCallShowSetting(fragment, requestCode, videoPath);
    }

    // ---- window ----

    /** Dark status-bar icons on a light bar when light is true. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (isDestroyed(activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    // ---- views ----

    /** A short horizontal shake that draws the eye to the view (the consent row, a code field). */
    public static void shakeView(Context context, View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation shake = new TranslateAnimation(0, DensityUtils.dp2px(context, 8), 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    public static void highlightView(Context context, View view) {
        shakeView(context, view);
    }

    /** Scrolls the view's scrolling parent so the view shows, then shakes it. */
    public static void scrollToView(Context context, final View view) {
        if (view == null) {
            return;
        }
        android.view.ViewParent p = view.getParent();
        int y = view.getTop();
        while (p instanceof View) {
            if (p instanceof ScrollView) {
                ((ScrollView) p).smoothScrollTo(0, y);
                break;
            }
            if (p instanceof NestedScrollView) {
                ((NestedScrollView) p).smoothScrollTo(0, y);
                break;
            }
            y += ((View) p).getTop();
            p = p.getParent();
        }
        shakeView(context, view);
    }

    /** Blank search input: shake the field and ask for a keyword. */
    public static void handleEmptyInput(Context context, EditText input) {
        shakeView(context, input);
        ToastUtils.getInstance().show("请输入搜索内容");
    }

    public static void moveCursor(EditText edit, int position) {
        if (edit != null && edit.getText() != null) {
            edit.setSelection(Math.max(0, Math.min(position, edit.getText().length())));
        }
    }

    public static void setCursorPosition(EditText edit, int position) {
        moveCursor(edit, position);
    }

    public static void moveCursorToEnd(EditText edit, int position) {
        moveCursor(edit, position);
    }

    /**
     * Send-code countdown: the button is disabled and counts "60s" down to "重新获取", with the
     * disabled background during the count.
     */
    public static void startCountDown(final TextView button, final View background, final int enabledBgRes, final int disabledBgRes) {
        countDown(button, counting -> {
            if (background != null) background.setBackgroundResource(counting ? disabledBgRes : enabledBgRes);
        });
    }

    /** The same countdown, shown with text colours instead of backgrounds. */
    public static void setButtonColors(final TextView button, final TextView label, final int enabledColorRes, final int disabledColorRes) {
        if (button == null) {
            return;
        }
        final Context ctx = button.getContext();
        countDown(button, counting -> {
            if (label != null) label.setTextColor(ContextCompat.getColor(ctx, counting ? disabledColorRes : enabledColorRes));
        });
    }

    /** The countdown on button; counting hears true as it starts and false as it ends. */
    private static void countDown(final TextView button, final Consumer<Boolean> counting) {
        if (button == null) {
            return;
        }
        button.setEnabled(false);
        counting.accept(true);
        final CountDownTimer timer = new CountDownTimer(CODE_COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished / 1000L + 1) + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("重新获取");
                counting.accept(false);
            }
        };
        button.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                timer.cancel();
                v.removeOnAttachStateChangeListener(this);
            }
        });
        timer.start();
    }

    public static void setButtonStyle(TextView button, TextView label, int enabledColorRes, int disabledColorRes) {
        setButtonColors(button, label, enabledColorRes, disabledColorRes);
    }

    /** Links in the text are clickable and drawn without underline. */
    public static void removeLinkUnderline(TextView view) {
        if (view == null || view.getText() == null) {
            return;
        }
        Spannable text = new SpannableString(view.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void enableLinks(TextView view) {
        removeLinkUnderline(view);
    }

    public static void fixLinkClick(TextView view) {
        removeLinkUnderline(view);
    }

    public static void styleLinks(TextView view) {
        removeLinkUnderline(view);
    }
}
