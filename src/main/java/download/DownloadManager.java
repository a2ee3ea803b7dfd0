package download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.Logger;

/**
 * Downloads a URL to a file on a worker thread and reports to a DownloadListener on the main
 * thread: progress in percent while the size is known, then success with the file size, or failure.
 * The file is written next to its target and moved in place only when complete, so a failed
 * download leaves no partial file behind.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static final int TIMEOUT_MS = 15000;

    private static volatile DownloadManager instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts downloading url to path. The listener may be null.
     */
    public void download(String url, String path, DownloadListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            postError(listener, new IllegalArgumentException("empty url or path"));
            return;
        }
        executor.execute(() -> {
            try {
                long size = fetch(url.trim(), new File(path), listener);
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onSuccess(size);
                    }
                });
            } catch (Exception e) {
                Logger.e(TAG, "download failed: " + url, e);
                postError(listener, e);
            }
        });
    }

    private long fetch(String url, File target, DownloadListener listener) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("cannot create " + dir);
        }
        File temp = new File(target.getPath() + ".tmp");
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            postProgress(listener, percent);
                        }
                    }
                }
            }
            if (total > 0 && done != total) {
                throw new IOException("incomplete download: " + done + " of " + total);
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move to " + target);
            }
            return target.length();
        } catch (IOException e) {
            temp.delete();
            throw e;
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    private void postProgress(DownloadListener listener, int percent) {
        if (listener != null) {
            mainHandler.post(() -> listener.onProgress(percent));
        }
    }

    private void postError(DownloadListener listener, Exception e) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(e));
        }
    }
}
