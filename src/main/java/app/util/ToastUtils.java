package app.util;

import app.util2.ToastManager;

/**
 * Static wrappers over the ToastManager singleton. The Alert variants route to showAlert.
 */
public class ToastUtils {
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
