package notice;

import app.util2.ToastUtils;

/**
 * Shows a short alert toast.
 */
public class AlertToastUtils {

    public static void showAlertText(String text) {
        ToastUtils.getInstance().showAlert(text);
    }
}
