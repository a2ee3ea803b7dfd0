/*
 * Carries one download's tag, url, target file and two listeners from DownloadManager to
 * DownloadRunnable. DownloadManager fills the listener slots with its own completion callback and
 * progress forwarder rather than the caller's. The tag is the key for both the duplicate check in
 * DownloadManager and the call registry in HttpCallManager.
 */
package app.download;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import app.download2.DownloadCallback;
import app.download2.DownloadProgressListener;

/**
 * 下载参数类
 */
public class DownloadRequest {
    private File file;
    private String tag;
    private String url;
    private DownloadCallback downloadListener;
    private DownloadProgressListener progressListener;
    private CountDownLatch latch;

    /**
     * tag must be non-null once the request runs, because HttpCallManager stores it as a
     * ConcurrentHashMap key.
     */
    public DownloadRequest(String tag, String url,
                           File file,
                           DownloadCallback downloadListener,
                           DownloadProgressListener progressListener) {
        this.tag = tag;
        this.url = url;
        this.file = file;
        this.downloadListener = downloadListener;
        this.progressListener = progressListener;
    }

    public String getTag() {
        return tag;
    }

    public CountDownLatch getLatch() {
        return latch;
    }

    public DownloadProgressListener getProgressListener() {
        return progressListener;
    }

    public DownloadCallback getDownloadListener() {
        return downloadListener;
    }

    public File getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }
}
