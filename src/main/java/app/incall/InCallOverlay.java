/*
 * Shows an incoming-call screen as a full-screen overlay window through WindowManager, from one
 * shared instance. init must succeed first, because it stores the context, window manager and
 * layout parameters that show uses. show builds a content view with the caller's name and number,
 * adds it to the window manager and disables the keyguard. dismiss reverses this and clears the
 * initialized flag so the next init rebuilds the parameters. The initialized and showing flags
 * make repeated init or show calls no-ops.
 */
package app.incall;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.android.theme.xiu.core.phone.InCallShowContentView;
import com.android.theme.xiu.core.phone.InCallShowExContentView;
import com.android.theme.xiu.core.phone.InCallShowLayout;

import debug.DebugLog;
import app.main.WindowLayoutHelper;
import app.permission2.DeviceUtils2;
import util.Logger;
import app.util2.StringUtils;

public class InCallOverlay {
    private static final String TAG = "d0";
    /**
     * The holder class is loaded only on first use, and JVM class initialization creates INSTANCE
     * exactly once, even with concurrent callers.
     */
    private static class InstanceHolder{
        private static final InCallOverlay INSTANCE = new InCallOverlay();

        static InCallOverlay getInstance() {
            return INSTANCE;
        }
    }

    public static InCallOverlay getInstance() {
        return InstanceHolder.getInstance();
    }

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private InCallShowLayout contentView;
    private Context context;
    private boolean initialized;
    private boolean showing;
    /**
     * Created on the first unlock and kept for later shows, so relockScreen reenables the same
     * lock that was disabled.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Returns without touching the keyguard when DeviceUtils2 reports a custom ROM and both
     * StringUtils version checks pass. Any failure, such as a missing system service or
     * permission, is printed and swallowed, so show continues regardless.
     */
    private void unlockScreen(Context context) {
        try {
            if(DeviceUtils2.isCustomRom()){
                if(StringUtils.isVersionAtLeast("9.0")){
                    if(StringUtils.isVersionBelow("12.0")){
                        return;
                    }
                }
            }
            // 实例化键盘管理器
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // 实例化键盘锁
            if (keyguardLock == null) {
                keyguardLock = keyguardManager.newKeyguardLock("unLock");
            }
            // 禁用显示键盘锁定
            keyguardLock.disableKeyguard();
        } catch (Throwable e) {
          e.printStackTrace();
        }
    }

    /**
     * Does nothing until unlockScreen has created a lock.
     */
    private void relockScreen() {
        try {
            if (keyguardLock != null) {
                keyguardLock.reenableKeyguard();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears initialized and reenables the keyguard before the showing check, so both happen even
     * when no overlay is up. The flags and UI visibility are reset before the view is released and
     * removed synchronously with removeViewImmediate.
     */
    public void dismiss() {
        try {
            DebugLog.log(TAG + " -> dismiss");
            initialized = false;
            relockScreen();
            if (!showing) {
                return;
            }
            showing = false;
            if (contentView == null) {
                return;
            }
            layoutParams.flags = 0;
            layoutParams.systemUiVisibility = 0;
            contentView.release();
            windowManager.removeViewImmediate(contentView);
        } catch (Throwable e) {
           e.printStackTrace();
        }
    }

    /**
     * Returns true at once while initialized, so a context passed to a later call is ignored until
     * dismiss clears the flag. The floating branch pins the window to the top center, while the
     * other branch centers it with sensor rotation disabled and, from P on, a cutout mode set
     * through WindowLayoutHelper. The method returns false only when an exception is thrown,
     * leaving initialized false.
     */
    public boolean init(Context context) {
        try {
            DebugLog.log(TAG + " -> init : " + initialized);
            if (initialized) {
                return true;
            }
            this.context = context;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();

            if(DeviceUtils2.useFloatingLayout()){
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                }
                else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                }

                // The flag and UI-visibility values in this method are raw integers assigned in
                // one step, replacing any earlier bits rather than adding to them.
                layoutParams.flags = 525568;
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowLayoutHelper.setCutoutMode(layoutParams, 1);
                }
                layoutParams.systemUiVisibility = 3590;
                // keep screen on, fullscreen, show when locked, turn screen on, hardware accelerated
                layoutParams.flags = 19399808;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From O on, bit 32 is added to the same base value instead of replacing it.
                    layoutParams.flags = 19399808 | 32;
                }
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
                layoutParams.x = 0;
                layoutParams.y = 0;
            }

            initialized = true;
            return true;
        } catch (Throwable e) {
            Logger.e("devlog", TAG + " -> init", e);
            DebugLog.log(TAG + " -> init -> ex : " + e.getMessage());
        }
        return false;
    }

    /**
     * Ignored while showing, so a second call cannot update the name or number on screen. If init
     * has not succeeded, windowManager and layoutParams are null; the resulting exception is
     * caught and dismiss resets the state.
     */
    public void show(String name, String number) {
        try {
            DebugLog.log(TAG + " -> show : " + showing);
            if (!showing) {
                // Set before the view is added, so the failure path's dismiss call sees an overlay
                // marked as showing.
                showing = true;

                unlockScreen(context);

                if(DeviceUtils2.useExContentView()){
                    contentView = new InCallShowExContentView(context, name, number);
                } else {
                    contentView = new InCallShowContentView(context, name, number);
                }

                windowManager.addView(contentView, layoutParams);

                // The keyguard is disabled again after addView, reusing the same lock object as
                // the first call.
                unlockScreen(context);
            }
        } catch (Throwable e) {
            Logger.e("devlog", TAG + " -> show", e);
            DebugLog.log(TAG + " -> show -> ex : " + e.getMessage());
            dismiss();
        }
    }
}
