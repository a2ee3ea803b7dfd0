package app.util2;

/**
 * Toast singleton used by app.util.ToastUtils. Plain toasts are short, alerts are long; both go
 * through ToastUtils, so a new one replaces the one still showing.
 */
public class ToastManager {

    private static final ToastManager instance = new ToastManager();

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return instance;
    }

    public void show(CharSequence text) {
        ToastUtils.getInstance().show(text);
    }

    public void showToast(CharSequence text) {
        ToastUtils.getInstance().show(text);
    }

    public void showToast(int resId) {
        ToastUtils.getInstance().show(resId);
    }

    public void showAlert(CharSequence text) {
        ToastUtils.getInstance().showAlert(text);
    }

    public void showAlert(int resId) {
        ToastUtils.getInstance().showAlert(resId);
    }
}
