package download;

/**
 * Hands a download's progress, success and failure to a Listener with just those three callbacks.
 */
public class DownloadRequest implements DownloadListener {

    public interface Listener {
        void onError(Exception e);

        void onProgress(int progress);

        void onSuccess(long totalBytes);
    }

    private final Listener listener;

    public DownloadRequest(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(int percent) {
        if (listener != null) {
            listener.onProgress(percent);
        }
    }

    @Override
    public void onSuccess(long size) {
        if (listener != null) {
            listener.onSuccess(size);
        }
    }

    @Override
    public void onError(Exception e) {
        if (listener != null) {
            listener.onError(e);
        }
    }
}
