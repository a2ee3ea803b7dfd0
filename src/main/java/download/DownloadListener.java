package download;

/**
 * What a download reports: progress in percent, success with the file size, or failure.
 * DownloadManager calls onProgress, onSuccess and onError. The callers name these in several ways;
 * each default hands on to the next name, so whichever one a listener overrides is the one called.
 */
public interface DownloadListener {

    default void onProgress(int percent) {
        onDownloadProgress(percent);
    }

    default void onDownloadProgress(int percent) {
        updateProgress(percent);
    }

    default void updateProgress(int percent) {
    }

    default void onSuccess(long size) {
        onFinish(size);
    }

    default void onFinish(long size) {
        onComplete(size);
    }

    default void onComplete(long size) {
        onCompleted(size);
    }

    default void onCompleted(long size) {
        onDownloadCompleted(size);
    }

    default void onDownloadCompleted(long size) {
        onTimeout(size);
    }

    default void onTimeout(long size) {
    }

    default void onError(Exception e) {
        onFailure(e);
    }

    default void onFailure(Exception e) {
        onDownloadFailed(e);
    }

    default void onDownloadFailed(Exception e) {
    }
}
