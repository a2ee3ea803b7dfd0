/*
 * Reports a DownloadRunnable's outcome: failure with an int code and message, or the finished
 * File.
 */
package app.download2;

import java.io.File;

import app.download.DownloadRunnable;

public interface DownloadCallback {
    void onDownloadFail(DownloadRunnable downloadRunnable, int code, String errorMessage);

    void onDownloadSuccess(DownloadRunnable downloadRunnable, File file);
}
