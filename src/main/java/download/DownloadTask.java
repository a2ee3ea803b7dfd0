package download;

/**
 * A download handed to DownloadManager whose outcome goes to a TaskListener. FileDownloader also
 * returns one for each started download so that it can be cancelled.
 */
public class DownloadTask<T> implements DownloadListener {

    /**
     * The receiving side: the same methods as DownloadListener.
     */
    public interface TaskListener extends DownloadListener {
    }

    private final TaskListener listener;
    private volatile boolean cancelled;

    public DownloadTask() {
        this(null);
    }

    public DownloadTask(TaskListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onProgress(int percent) {
        if (listener != null && !cancelled) {
            listener.onProgress(percent);
        }
    }

    @Override
    public void onSuccess(long size) {
        if (listener != null && !cancelled) {
            listener.onSuccess(size);
        }
    }

    @Override
    public void onError(Exception e) {
        if (listener != null && !cancelled) {
            listener.onError(e);
        }
    }
}
