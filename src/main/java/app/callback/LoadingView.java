package app.callback;

/**
 * Shows and hides a progress indicator.
 */
public interface LoadingView {
    void showProgress();
    void hideProgress();
}
