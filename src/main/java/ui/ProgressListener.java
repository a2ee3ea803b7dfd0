package ui;

/**
 * Hears how a video download ended: its size once the server answered, or the error.
 */
public interface ProgressListener {

    void onCheckDownloadFinished(long contentLength);

    void onDownloadError(Exception error);
}
