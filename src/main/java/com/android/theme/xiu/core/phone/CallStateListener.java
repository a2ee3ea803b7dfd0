/*
 * Listens for telephony call-state changes and drives the in-call display and the post-call
 * summary from them. registerListener subscribes this listener, and onCallStateChanged then
 * handles each state. Ringing may show an overlay video for the number, then records a pending
 * call and its time in UserConfigCache. Off-hook marks the call as answered when the system
 * in-call display is used. Idle dismisses the overlay after a delay and, on the system-display
 * path, calls showWakeWindow, which reads the cached flags to build the wake page and
 * notification. The sp_phone_off_hook_ex preference is written with a date at off-hook, cleared at
 * idle, and checked at ringing.
 */
package com.android.theme.xiu.core.phone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.ui.activity.InCallWakeActivity;

import app.incall.InCallOverlay;

import app.util2.FileUtils2;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import util.Logger;
import app.util2.PackageNameResolver;
import app.util2.DateUtil;

import prefs.PrefsUtil;

import debug.DebugLog;

import notify.NotificationHelper;

import app.permission2.DeviceUtils2;

import app.account.UserConfigCache;

public class CallStateListener extends PhoneStateListener {

    public static final String TAG = "a";

    /**
     * Mirror the latest reported state so other code can read it; both return to false on idle.
     */
    public static boolean isRinging = false;
    public static boolean isOffHook = false;

    /**
     * Used for the telephony service lookup and the local broadcasts; the ringing branch uses the
     * application context for the overlay instead.
     */
    private Context context;

    public CallStateListener(Context context) {
        this.context = context;
    }

    private static void dismissCallWindow() {
        InCallOverlay.getInstance().dismiss();
    }

    /**
     * Shows a notification for a finished call unless DeviceUtils2 reports call notifications
     * disabled. An empty display name from PackageNameResolver falls back to the raw number, and
     * the notification opens this app's launch intent. Errors are swallowed because this runs on a
     * worker thread.
     */
    private static void launchCallAssistant(Context context, String incomingNumber, String content) {
        try {
            if (DeviceUtils2.isCallNotificationDisabled()) {
                return;
            }
            String serviceName = PackageNameResolver.getDisplayName(context, incomingNumber);
            if (TextUtils.isEmpty(serviceName)) {
                serviceName = incomingNumber;
            }
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                NotificationHelper.showCallNotification(context, incomingNumber, serviceName, content, manager.getLaunchIntentForPackage(context.getPackageName()));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Chooses the call kind from the cached flags: no pending ring means an outgoing call (mode
     * 0), and a pending ring that reached off-hook means answered (mode 1). Otherwise the call was
     * missed (mode 2). For example, a call that rings and then goes idle without off-hook leaves
     * pendingGuide true and guideShown false, which gives mode 2.
     */
    private void showWakeWindow(Context context, String incomingNumber) {
        try {
            DebugLog.log(TAG + " -> showWakeWindow -> phone : " + incomingNumber);
            int mode = -1; // 0 已拨电话, 1 已接电话, 2 未接电话
            if (!UserConfigCache.getInstance().isPendingGuide()) {
                mode = 0;
            } else {
                if (UserConfigCache.getInstance().isGuideShown()) {
                    mode = 1;
                } else {
                    mode = 2;
                }
            }
            /* 唤醒页面显示的文字 */
            String content1 = "";
            /* 通知显示的文字 */
            String content2;
            PhoneStateReceiver.CallType callType = PhoneStateReceiver.CallType.CALL_OUT;
            switch (mode) {
                case 0:
                    content1 = "已拨电话";
                    callType = PhoneStateReceiver.CallType.CALL_OUT;
                    break;
                case 1:
                    content1 = "已接电话";
                    callType = PhoneStateReceiver.CallType.CALL_IN_ANSWERED;
                    break;
                case 2:
                    content1 = "未接电话";
                    callType = PhoneStateReceiver.CallType.CALL_IN_MISSED;
                    break;
            }
            // 在文字后添加通话时间
            content2 = content1 + "   " + DateUtil.formatDateTime(UserConfigCache.getInstance().getLastTimestamp());
            // The wake page shows only the time, while the notification text above shows the full
            // date and time; both come from the timestamp stored at ringing or off-hook.
            content1 = content1 + "   " + DateUtil.formatTime(UserConfigCache.getInstance().getLastTimestamp());
            // Runs only after every read of the cached flags and timestamp above, so the mode and
            // times describe this call before the state is reset.
            UserConfigCache.getInstance().resetGuideState();
            // Both preferences default to true, so the wake page opens unless either one has been
            // set to false.
            if (PrefsUtil.getBoolean("sp_show_incall_wake_new", true)) { // 启用来电唤醒
                if (PrefsUtil.getBoolean("sp_incall_wake_open_new", true)) {
                    InCallWakeActivity.start(context, incomingNumber, callType.getCode(), content1);
                }
            }
            // The notification is built on a ThreadUtils worker; content2 is assigned once, so the
            // lambda can capture it.
            ThreadUtils.execute(() -> launchCallAssistant(context, incomingNumber, content2));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册电话状态监听
     */
    public void registerListener() {
        // On API 31 (S) and later, the listener is registered only when READ_PHONE_STATE is
        // granted; earlier versions call listen directly. Any failure is swallowed, which leaves
        // the listener unregistered.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(GlobalApp.getContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } else {
                telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        Logger.debug(TAG, "onCallStateChanged -> state: " + state + ", incomingNumber: " + incomingNumber);
        DebugLog.log(TAG + "onCallStateChanged -> state: " + state + ", incomingNumber: " + incomingNumber);
        super.onCallStateChanged(state, incomingNumber);
        // Spaces are stripped from the number. A null or empty number stays as it is and skips
        // every number-dependent branch below.
        if (StringUtils.isNotEmpty(incomingNumber)) {
            incomingNumber = incomingNumber.replace(" ", "");
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                Logger.debug(TAG, "onCallStateChanged -> CALL_STATE_IDLE");
                DebugLog.log(TAG + " -> onCallStateChanged -> CALL_STATE_IDLE");
                UserConfigCache.getInstance().setGuideEnabled(true);
                // The overlay is closed after a 500 ms delay on ThreadUtils rather than
                // immediately.
                ThreadUtils.postDelayed(() -> dismissCallWindow(), 500L); // 延迟关闭来电窗口
                CallStateListener.isRinging = false;
                CallStateListener.isOffHook = false;
                // Clearing the stored off-hook date lets the next ringing call pass the date check
                // in the ringing branch.
                PrefsUtil.putString("sp_phone_off_hook_ex", "");
                // The post-call summary appears only with the system in-call display and a known
                // number.
                if (DeviceUtils2.useSystemIcShow() && StringUtils.isNotEmpty(incomingNumber)) {
                    showWakeWindow(context, incomingNumber);
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                CallStateListener.isRinging = true;
                Logger.debug(TAG, "onCallStateChanged -> CALL_STATE_RINGING");
                DebugLog.log(TAG + " -> onCallStateChanged -> CALL_STATE_RINGING -> useSystemIcShow : " + DeviceUtils2.useSystemIcShow());
                boolean blockVideo = PrefsUtil.getBoolean("sp_block_incall_video", false);
                // The overlay needs the app's own display, a known number, and a stored off-hook
                // value that differs from today's formatted date.
                if (!DeviceUtils2.useSystemIcShow() && StringUtils.isNotEmpty(incomingNumber) && !PrefsUtil.getString("sp_phone_off_hook_ex").equals(DateUtil.formatDate(System.currentTimeMillis()))) {
                    // Skipped only when the device supports video blocking and the user has
                    // enabled it.
                    if (!DeviceUtils2.canBlockVideo() || !blockVideo) {
                        Context context = GlobalApp.getContext();
                        String message = FileUtils2.getShowPath(context, incomingNumber);
                        // This return leaves the whole method, so the pending flag, the timestamp
                        // and the broadcast below are skipped for a number with no show path.
                        if (TextUtils.isEmpty(message)) return;
                        // show runs only if the overlay initialises successfully.
                        if (InCallOverlay.getInstance().init(context)) {
                            InCallOverlay.getInstance().show(incomingNumber, message);
                        }
                    }
                }
                // showWakeWindow reads these later to tell missed from answered calls and to print
                // the call time.
                UserConfigCache.getInstance().setPendingGuide(true);
                UserConfigCache.getInstance().setLastTimestamp(System.currentTimeMillis());
                // Sent through LocalBroadcastManager, so it reaches only receivers registered with
                // it inside this app.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)); // 发送关闭系统对话框广播
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                CallStateListener.isRinging = false;
                CallStateListener.isOffHook = true;
                Logger.debug(TAG, "onCallStateChanged -> CALL_STATE_OFFHOOK");
                DebugLog.log(TAG + " -> onCallStateChanged -> CALL_STATE_OFFHOOK");
                // On the system-display path, marks the call answered and moves the timestamp to
                // the pickup moment. An outgoing call reaches here without a ring, so pendingGuide
                // stays false and showWakeWindow still picks mode 0. Today's date is also stored
                // in the preference.
                if (DeviceUtils2.useSystemIcShow()) {
                    UserConfigCache.getInstance().setGuideShown(true);
                    UserConfigCache.getInstance().setLastTimestamp(System.currentTimeMillis());
                    PrefsUtil.putString("sp_phone_off_hook_ex", DateUtil.formatDate(System.currentTimeMillis()));
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)); // 发送关闭系统对话框广播
                break;
        }
    }
}
