package module;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells a screen when the soft keyboard opens or closes, with the height it covers. The keyboard
 * counts as open when the visible part of the window is more than a quarter shorter than the
 * window.
 */
public class SoftKeyboardWatcher {

    public interface OnSoftKeyboardListener {
        void onKeyboardChanged(boolean open, int heightDiff);
    }

    private boolean open;

    private SoftKeyboardWatcher() {
    }

    public static void register(Activity activity, OnSoftKeyboardListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        final SoftKeyboardWatcher watcher = new SoftKeyboardWatcher();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int heightDiff = root.getHeight() - visible.height();
            boolean nowOpen = heightDiff > root.getHeight() / 4;
            if (nowOpen != watcher.open) {
                watcher.open = nowOpen;
                listener.onKeyboardChanged(nowOpen, nowOpen ? heightDiff : 0);
            }
        });
    }
}
