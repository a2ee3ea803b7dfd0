package downloader;

import java.io.File;

import app.download.DownloadManager;
import download.DownloadCallback;
import download.DownloadTask;

/**
 * Downloads one file to a path through the app's DownloadManager and reports to a
 * DownloadCallback: progress (as total 100 and the percent done), the saved file, or the error.
 * Cancelling the returned task silences the callback.
 */
public class FileDownloader {

    public DownloadTask<File> download(String url, String path, DownloadCallback<File> callback) {
        DownloadTask<File> task = new DownloadTask<>(new DownloadTask.TaskListener() {
            @Override
            public void onProgress(int percent) {
                callback.onProgress(100, percent);
            }

            @Override
            public void onSuccess(long size) {
                callback.onSuccess(new File(path));
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e, -1, e == null ? "" : e.getMessage());
            }
        });
        callback.onStart();
        DownloadManager.getInstance().download(url, path, task);
        return task;
    }
}
