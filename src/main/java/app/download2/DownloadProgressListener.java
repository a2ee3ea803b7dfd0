/*
 * Receives a DownloadRunnable's bytes downloaded so far against its total byte count.
 */
package app.download2;

import app.download.DownloadRunnable;

public interface DownloadProgressListener {
    void onProgressUpdate(DownloadRunnable downloadRunnable, long downloadBytes, long totalBytes);
}
