package download;

/**
 * A download listener that can hand the outcome on to a Listener given at construction (a screen
 * implementing Listener passes itself). Used as a typed callback by FileDownloader too: onStart,
 * onProgress(total, current), onSuccess(result), onError(cause, code, message), with progress
 * reports throttled by withProgress.
 */
public class DownloadCallback<T> implements download.DownloadListener {

    /**
     * The receiving side of a download: the same methods as DownloadListener.
     */
    public interface Listener extends download.DownloadListener {
    }

    public interface DownloadListener extends Listener {
    }

    private final Listener listener;
    private boolean progressEnabled = true;
    private int progressInterval;

    public DownloadCallback() {
        this(null);
    }

    public DownloadCallback(Listener listener) {
        this.listener = listener;
    }

    /**
     * Whether onProgress(total, current) is reported, and the least time in ms between reports.
     */
    public DownloadCallback<T> withProgress(boolean enabled, int intervalMillis) {
        this.progressEnabled = enabled;
        this.progressInterval = intervalMillis;
        return this;
    }

    public boolean isProgressEnabled() {
        return progressEnabled;
    }

    public int getProgressInterval() {
        return progressInterval;
    }

    @Override
    public void onProgress(int percent) {
        if (listener != null) {
            listener.onProgress(percent);
        } else {
            download.DownloadListener.super.onProgress(percent);
        }
    }

    @Override
    public void onSuccess(long size) {
        if (listener != null) {
            listener.onSuccess(size);
        } else {
            download.DownloadListener.super.onSuccess(size);
        }
    }

    @Override
    public void onError(Exception e) {
        if (listener != null) {
            listener.onError(e);
        } else {
            download.DownloadListener.super.onError(e);
        }
    }

    public void onStart() {
    }

    public void onProgress(long total, long current) {
    }

    public void onSuccess(T result) {
    }

    public void onError(Throwable e, int code, String message) {
    }
}
