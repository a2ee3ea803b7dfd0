package app.inputview;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.android.theme.xiu.core.inputmethod.InputShowContentView;
import com.android.theme.xiu.core.wechat.WeChatShowLayout;

import app.main.WindowLayoutHelper;
import app.permission2.DeviceUtils2;
import util.Logger;
import debug.DebugLog;
import prefs.PrefsUtil;

/**
 * Bottom-anchored overlay window at 0.4 alpha. Call init before show. dismiss clears the init
 * state, so each new show needs init again.
 */
public class InputWindow {

    private static final String TAG = "a";

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private Context context;
    private boolean hasInited;

    private WeChatShowLayout contentView;
    private boolean hasAddedView;

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely when the holder class first
     * loads.
     */
    private static class InstanceHolder {
        private static final InputWindow INSTANCE = new InputWindow();

        static InputWindow get() {
            return INSTANCE;
        }
    }

    public static InputWindow getInstance() {
        return InstanceHolder.get();
    }


    /**
     * Does nothing while already initialised. Any Throwable is logged and returns false, and
     * hasInited stays false.
     */
    public boolean init(Context context, int normalHeight) {
        try {
            Logger.debug("alex", TAG + " -> init...." + "mHasInited..." + hasInited);
            if (hasInited) return true;
            this.context = context;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            if (DeviceUtils2.isSpecialOverlayView()) {
                Logger.debug("alex", TAG + " -> init...." + "isSpecialOverlayView...");
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = normalHeight;

                layoutParams.gravity = Gravity.BOTTOM;
                // TYPE_APPLICATION_OVERLAY exists only from API 26 (O). Older releases need a
                // legacy window type.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                }
                layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                layoutParams.alpha = 0.4f;
                layoutParams.format = PixelFormat.RGBA_8888;
                // The window takes neither touches nor focus, so input goes to the windows beneath
                // it.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            } else {
                Logger.debug("alex", TAG + " -> init...." + "normal...");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                // Cutout settings exist only from Android P.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowLayoutHelper.setCutoutMode(layoutParams, 1);
                }

                layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;

                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

                layoutParams.format = PixelFormat.RGBA_8888;
                //设置透明度
                layoutParams.alpha = 0.4f;
                // The stored navigation bar height is added to the requested height. Example: 600
                // + 120 = 720 px.
                layoutParams.height = normalHeight + PrefsUtil.getInt("sp_navigation_bar_height");
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
                layoutParams.x = 0;
                layoutParams.y = 0;
            }
            hasInited = true;
            return true;
        } catch (Throwable e) {
            Logger.e("alex", TAG + " -> init", e);
            return false;
        }
    }

    /**
     * Only the first call adds a view. Later calls ignore their message until dismiss.
     */
    public void show(String message) {
        try {
            Logger.debug("alex", TAG + " show...." + "mHasAddedView..." + hasAddedView);
            DebugLog.log(TAG + " -> show -> hasAddedView : " +hasAddedView);
            if (!hasAddedView) {
                // The flag is set before addView so that, if adding throws, the catch path's
                // dismiss() still removes the partly created view.
                hasAddedView = true;
                contentView = new InputShowContentView(context, message);
                windowManager.addView(contentView, layoutParams);
                Logger.debug("alex", TAG + " show...." + "addView");
            }
        } catch (Throwable e) {
            Logger.e("alex", TAG + " -> show", e);
            dismiss();
        }
    }

    public void dismiss() {
        try {
            Logger.debug("alex", TAG + "..." + "dismiss");
            DebugLog.log(TAG + " -> dismiss");
            // Reset even when nothing was shown, so init always rebuilds the params.
            hasInited = false;
            if (hasAddedView && contentView != null && windowManager != null) {
                hasAddedView = false;
                layoutParams.flags = 0;
                layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE;
                contentView.release();
                // Removes synchronously, so the view is gone when this returns.
                windowManager.removeViewImmediate(contentView);
                contentView = null;
                // Cleared here, so show() cannot work again until init runs.
                windowManager = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
