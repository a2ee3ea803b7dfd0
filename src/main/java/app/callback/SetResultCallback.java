package app.callback;

/**
 * Progress and outcome of setting a wallpaper: onProgress while it runs, onResult once with
 * whether it was set, and dismiss when the progress view can go.
 */
public interface SetResultCallback {
    void onResult(Boolean success);

    void onProgress(int code);

    void dismiss();
}
