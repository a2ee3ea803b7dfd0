package show;

import android.content.Context;
import android.view.WindowManager;

import com.android.theme.xiu.core.wechat.WeChatShowLayout;

import java.lang.ref.WeakReference;

import util.Logger;

/**
 * Keeps track of the skin overlay that is on screen, so that a skin view that cannot play can
 * take its own window down.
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
            if (windowManager != null && view.isAttachedToWindow()) {
                windowManager.removeViewImmediate(view);
            }
        } catch (Throwable e) {
            Logger.e(TAG, "dismiss", e);
        }
    }
}
