package show;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

import com.android.theme.xiu.core.wechat.WeChatShowContentView;
import com.android.theme.xiu.core.wechat.WeChatShowExContentView;
import com.android.theme.xiu.core.wechat.WeChatShowLayout;

import java.lang.ref.WeakReference;

import app.permission2.DeviceUtils2;
import util.Logger;

/**
 * Puts the WeChat/QQ skin in a floating window behind the chat and keeps track of the skin overlay
 * that is on screen, so that a skin view that cannot play can take its own window down.
 */
public class WeChatNotifier {
    private static final String TAG = "WeChatNotifier";

    private static final WeChatNotifier INSTANCE = new WeChatNotifier();

    private WeakReference<WeChatShowLayout> shown = new WeakReference<>(null);

    private WeChatNotifier() {
    }

    public static WeChatNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the skin video in a full-screen window that takes no touches, at the given opacity;
     * a skin already on screen is taken down first. Without the overlay permission nothing shows.
     */
    public void show(Context context, String videoPath, float alpha) {
        dismiss();
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.alpha = alpha;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            WeChatShowLayout view = DeviceUtils2.useExContentView()
                    ? new WeChatShowExContentView(context, videoPath) : new WeChatShowContentView(context, videoPath);
            windowManager.addView(view, layoutParams);
            attach(view);
        } catch (Throwable e) {
            Logger.e(TAG, "show", e);
        }
    }

    public synchronized void attach(WeChatShowLayout view) {
        shown = new WeakReference<>(view);
    }

    public synchronized void detach(WeChatShowLayout view) {
        if (shown.get() == view) {
            shown = new WeakReference<>(null);
        }
    }

    /**
     * Stops the overlay's playback and removes it from its window; does nothing when no overlay is
     * on screen.
     */
    public void dismiss() {
        WeChatShowLayout view;
        synchronized (this) {
            view = shown.get();
            shown = new WeakReference<>(null);
        }
        if (view == null) {
            return;
        }
        try {
            view.release();
            WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null && view.getParent() != null) {
                windowManager.removeViewImmediate(view);
            }
        } catch (Throwable e) {
            Logger.e(TAG, "dismiss", e);
        }
    }
}
