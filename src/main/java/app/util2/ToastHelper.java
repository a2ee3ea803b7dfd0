package app.util2;

/**
 * Shows a short toast on the main thread; a thin front of ToastUtils.
 */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(CharSequence text) {
        ToastUtils.getInstance().show(text);
    }
}
