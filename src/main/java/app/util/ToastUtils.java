/*
 * Static facade that forwards toast and alert requests to the ToastManager singleton. It also
 * exposes a separate toast singleton through getInstance.
 */
package app.util;

import app.util2.ToastManager;

public class ToastUtils {
    /**
     * The toast singleton, for callers that show texts through it (show, showLong).
     */
    public static app.util2.ToastUtils getInstance() {
        return app.util2.ToastUtils.getInstance();
    }

    public static void showToast(int resId) {
        ToastManager.getInstance().showToast(resId);
    }

    public static void showToastText(String text) {
        ToastManager.getInstance().showToast(text);
    }

    public static void showAlert(int resId) {
        ToastManager.getInstance().showAlert(resId);
    }
    public static void showAlertText(String text) {
        ToastManager.getInstance().showAlert(text);
    }
}
