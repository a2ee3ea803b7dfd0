/*
 * Queues http(s) downloads on a single-thread pool and passes each outcome to caller listeners on
 * the main thread. downloadFile and downloadFileOverwrite record every DownloadRunnable in
 * taskList and its caller listeners in two maps, then hand it to the executor. The runnable
 * reports back through the manager's own completion callback and progress forwarder. These look up
 * the caller's listeners and post them to mainHandler, and on completion they drop the task from
 * taskList and both maps. initExecutor must run before downloadFile or downloadFileOverwrite,
 * because both read downloadExecutor, while download calls initExecutor itself when needed.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.download2.DownloadCallback;
import app.download2.DownloadProgressListener;

import debug.DebugLog;

import util.Logger;
import app.util2.StringUtils;

/**
 * 下载管理类
 */
public class DownloadManager {
    public static final String TAG = "j";
    private static DownloadManager instance;
    /**
     * In-flight tasks, shared by all instances. Every add and remove happens inside
     * synchronized(taskList), and isDownloading scans this list to reject a repeated tag and url
     * pair.
     */
    private static List<DownloadRunnable> taskList;
    /**
     * Caller listeners keyed by task identity, since DownloadRunnable does not override equals. A
     * concurrent map is used because entries are added on the calling thread and removed on the
     * download thread.
     */
    private Map<DownloadRunnable, DownloadCallback> downloadListeners = new ConcurrentHashMap<>();
    private Map<DownloadRunnable, DownloadProgressListener> progressListeners = new ConcurrentHashMap<>();
    /**
     * Unbounded work queue of the pool built in initExecutor, where tasks wait behind the single
     * running download.
     */
    private final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    private DownloadExecutorConfig downloadExecutor;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the shared instance and the static taskList on first use; downloadFile locks on
     * taskList, so it must exist before any download is queued.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        if (null == taskList) {
            taskList = new ArrayList<>();
        }
        return instance;
    }

    /**
     * Rejection handler for the pool. Unless the pool is shut down, it drops the oldest waiting
     * task from the queue and submits the rejected one again. The dropped task never runs, so its
     * listeners get no callback. Any error is printed and swallowed.
     */
    private static void resubmitTask(Runnable runnable, ThreadPoolExecutor executor) {
        try {
            if (!executor.isShutdown()) {
                // 丢弃队列中最早的任务，再重新提交被拒绝的任务
                executor.getQueue().poll();

                executor.submit(runnable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "task" + counter.getAndIncrement());
        }
    };

    private static void dispatchProgress(DownloadProgressListener progressListener, DownloadRunnable downloadRunnable, long current, long total) {
        progressListener.onProgressUpdate(downloadRunnable, current, total);
    }

    /**
     * Passed to every DownloadRequest. DownloadRunnable calls it on the download thread after each
     * chunk, and onProgress forwards the update to the caller's listener.
     */
    private DownloadProgressListener progressUpdater = (downloadRunnable, current, total) -> {
        onProgress(downloadRunnable, current, total);
    };

    /**
     * DownloadProgressListener
     *
     * @param downloadRunnable DownloadRunnable
     * @param current          进度
     * @param total            总大小
     */
    private void onProgress(DownloadRunnable downloadRunnable, long current, long total) {
        // No listener is found when the caller passed null or the task has already finished, and
        // the update is then dropped.
        DownloadProgressListener progressListener = progressListeners.get(downloadRunnable);
        if (progressListener != null) {
            // Posting keeps the caller's listener on the main thread. The final result is later
            // posted through the same handler, so the caller sees every progress update before
            // success or failure.
            mainHandler.post(() -> dispatchProgress(progressListener, downloadRunnable, current, total));
        }
    }

    /**
     * Completion callback given to every DownloadRequest and called on the download thread. Each
     * handler first clears the task from both maps and taskList, so isDownloading accepts the same
     * tag and url again. It then posts the caller's callback. Because the caller's listener has
     * been removed, a second report for the same task finds nothing and posts nothing.
     */
    private DownloadCallback downloadListener = new DownloadCallback() {
        private static void postFail(DownloadCallback downloadingListener, DownloadRunnable downloadRunnable, int reason, String e) {
            downloadingListener.onDownloadFail(downloadRunnable, reason, e);
        }

        private static void postSuccess(DownloadCallback downloadingListener, DownloadRunnable downloadRunnable, File file) {
            Logger.debug("neil", " -> downloadingListener.onDownloadSuccess");
            downloadingListener.onDownloadSuccess(downloadRunnable, file);
        }

        @Override
        public void onDownloadFail(DownloadRunnable downloadRunnable, int reason, String e) {
            Logger.debug("neil", TAG + " -> onDownloadFail");
            DownloadCallback downloadingListener = downloadListeners.remove(downloadRunnable);
            progressListeners.remove(downloadRunnable);
            synchronized (taskList) {
                taskList.remove(downloadRunnable);
            }

            if (downloadingListener != null) {
                mainHandler.post(() -> {
                    postFail(downloadingListener, downloadRunnable, reason, e);
                });
            }
        }

        @Override
        public void onDownloadSuccess(DownloadRunnable downloadRunnable, File file) {
            Logger.debug("neil", TAG + " -> onDownloadSuccess");
            DownloadCallback downloadingListener = downloadListeners.remove(downloadRunnable);
            progressListeners.remove(downloadRunnable);
            synchronized (taskList) {
                taskList.remove(downloadRunnable);
            }

            if (downloadingListener != null) {
                mainHandler.post(() -> {
                    postSuccess(downloadingListener, downloadRunnable, file);
                });
            }
        }
    };

    /**
     * 添加下载任务
     *
     * @param filePath
     * @param tag              下载请求唯一标识
     * @param url              下载文件链接
     * @param downloadListener 下载回调
     * @param progressListener 下载进度回调
     */
    public void downloadFile(String filePath, String tag, String url, boolean overwrite, DownloadCallback downloadListener, DownloadProgressListener progressListener) {
        synchronized (taskList) {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
                return;
            }
            // The trimmed url is compared, so a request that differs only in surrounding spaces
            // counts as a duplicate.
            if (isDownloading(tag, url.trim())) {
                return;
            }
            String downloadUrl = url.trim();
            if (!downloadUrl.startsWith("http://") && !downloadUrl.startsWith("https://")) {
                return;
            }
            Logger.debug("neil", TAG + " -> downloadFile -> url: " + downloadUrl + " -> path ->" + filePath);
            DebugLog.log(TAG + " -> downloadFile -> url: " + downloadUrl + " -> path ->" + filePath);

            File file = new File(filePath);
            // The request carries the manager's own callback and forwarder rather than the
            // caller's. Caller listeners are registered below before execute, so even the first
            // progress update finds them.
            DownloadRequest request = new DownloadRequest(tag, downloadUrl, file, this.downloadListener, progressUpdater);
            DownloadRunnable downloadTask = new DownloadRunnable(request);
            downloadTask.setOverwrite(overwrite);
            taskList.add(downloadTask);
            if (downloadListener != null) {
                Logger.debug("neil", TAG + " -> mDowndloadingMap.put");
                downloadListeners.put(downloadTask, downloadListener);
            }

            if (progressListener != null) {
                Logger.debug("neil", TAG + " -> mProgressMap.put");
                progressListeners.put(downloadTask, progressListener);
            }
            // downloadExecutor is null here unless initExecutor has run. The single-thread pool
            // runs tasks one at a time in submission order.
            downloadExecutor.getExecutor().execute(downloadTask);
        }
    }

    /**
     * file existed will overwrite it
     *
     * @param filePath
     * @param tag
     * @param url
     * @param overwrite
     * @param downloadListener
     * @param progressListener
     */
    public void downloadFileOverwrite(String filePath, String tag, String url, boolean overwrite, DownloadCallback downloadListener, DownloadProgressListener progressListener) {
        // Same checks and flow as downloadFile, except that the overwrite argument is never read
        // and the task is always set to replace an existing file.
        synchronized (taskList) {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
                return;
            }
            if (isDownloading(tag, url.trim())) {
                return;
            }
            String downloadUrl = url.trim();
            if (!downloadUrl.startsWith("http://") && !downloadUrl.startsWith("https://")) {
                return;
            }
            Logger.debug("neil", TAG + " -> downloadFile -> url: " + downloadUrl + " -> path ->" + filePath);
            DebugLog.log(TAG + " -> downloadFile -> url: " + downloadUrl + " -> path ->" + filePath);

            File file = new File(filePath);
            DownloadRequest request = new DownloadRequest(tag, downloadUrl, file, this.downloadListener, progressUpdater);
            DownloadRunnable downloadTask = new DownloadRunnable(request);
            downloadTask.setOverwrite(true);
            taskList.add(downloadTask);
            if (downloadListener != null) {
                Logger.debug("neil", TAG + " -> mDowndloadingMap.put");
                downloadListeners.put(downloadTask, downloadListener);
            }

            if (progressListener != null) {
                Logger.debug("neil", TAG + " -> mProgressMap.put");
                progressListeners.put(downloadTask, progressListener);
            }
            downloadExecutor.getExecutor().execute(downloadTask);
        }
    }


    /**
     * Downloads url to path (replacing what is there) and reports to listener on the main thread:
     * progress in percent while the size is known, then onSuccess with the file size or onError.
     * Unlike downloadFile, a missing or non-http(s) url is reported as an error, and equal requests
     * are not merged. The listener may be null.
     */
    public void download(String url, String path, download.DownloadListener listener) {
        // A null url becomes an empty string, so it fails the prefix check and is reported through
        // onError instead of throwing.
        String downloadUrl = url == null ? "" : url.trim();
        if (TextUtils.isEmpty(path) || !(downloadUrl.startsWith("http://") || downloadUrl.startsWith("https://"))) {
            if (listener != null) {
                mainHandler.post(() -> listener.onError(new IllegalArgumentException("bad url or path: " + url + " -> " + path)));
            }
            return;
        }
        // Builds the pool lazily. initExecutor also synchronizes on this instance, and re-entering
        // the same monitor is allowed.
        synchronized (this) {
            if (downloadExecutor == null) {
                initExecutor();
            }
        }
        // Adapts the caller's listener. These methods run on the main thread because the manager
        // posts its callbacks there.
        DownloadCallback callback = listener == null ? null : new DownloadCallback() {
            @Override
            public void onDownloadFail(DownloadRunnable downloadRunnable, int code, String errorMessage) {
                listener.onError(new java.io.IOException("download failed (" + code + "): " + errorMessage));
            }

            @Override
            public void onDownloadSuccess(DownloadRunnable downloadRunnable, File file) {
                listener.onSuccess(file == null ? 0L : file.length());
            }
        };
        DownloadProgressListener progress = listener == null ? null : new DownloadProgressListener() {
            // State for this one download. Only a change in the whole percentage is forwarded, so
            // many small chunks within the same percent produce a single call.
            private int lastPercent = -1;

            @Override
            public void onProgressUpdate(DownloadRunnable downloadRunnable, long downloadBytes, long totalBytes) {
                // A total of zero or less, as when the length is unknown, produces no progress
                // calls. Example: 512 of 2048 bytes gives 512 * 100 / 2048 = 25. The
                // multiplication happens in long before the division, so 1023 of 2048 gives 49
                // rather than 0.
                if (totalBytes > 0) {
                    int percent = (int) (downloadBytes * 100 / totalBytes);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent);
                    }
                }
            }
        };
        // A tag of its own: equal requests are not merged, and HttpCallManager needs a non-null tag.
        downloadFileOverwrite(path, java.util.UUID.randomUUID().toString(), downloadUrl, true, callback, progress);
    }

    /**
     * Builds a pool with core and maximum size 1 over taskQueue, using the counter-named thread
     * factory and the drop-oldest rejection handler, and stores it in downloadExecutor. Each call
     * replaces downloadExecutor with a new pool that shares the same queue. On any error the
     * throwable is printed and downloadExecutor keeps its previous value.
     */
    public synchronized void initExecutor() {
        try {
            int corePoolSize = 1;
            int maxPoolSize = 1;
            long keepAliveTime = 0L;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            RejectedExecutionHandler handler = (runnable, executor) -> {
                resubmitTask(runnable, executor);
            };
            ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, taskQueue, threadFactory, handler);
            downloadExecutor = new DownloadExecutorConfig.ExecutorConfigBuilder().setExecutor(executor).build();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Scans taskList for an in-flight task whose tag and url both match exactly. A tag that
     * StringUtils.isEmpty accepts gives false without scanning. This method takes no lock itself;
     * the two download methods call it while holding taskList.
     */
    public boolean isDownloading(String tag, String url) {
        if (StringUtils.isEmpty(tag)) {
            return false;
        }
        for (DownloadRunnable task : taskList) {
            DownloadRequest request = task.getRequest();
            String taskTag = request.getTag();
            String taskUrl = request.getUrl();
            if (tag.equals(taskTag) && url.equals(taskUrl)) {
                return true;
            }
        }
        return false;
    }
}
