package download;

import app.download.DownloadManager;
import android.app.Activity;
import android.text.TextUtils;

import com.android.theme.xiu.model.entity.Video;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.callback.ValueReceiver;
import app.util2.StoragePaths;
import app.util2.ToastUtils;
import util.Logger;

/**
 * Fetches a resource package (a zip: widget, desk pet, gravity wallpaper) and unpacks it into its
 * folder. When the folder is ready, the receiver gets its path on the main thread; a failure shows
 * a toast and the receiver is not called. Nothing is reported once the activity is finishing.
 */
public class WidgetDownloader {

    private static final String TAG = "WidgetDownloader";

    /**
     * Gets the folder of the unpacked package.
     */
    public interface Callback extends ValueReceiver<String> {
        void downloadResult(String path);

        @Override
        default void receive(String path) {
            downloadResult(path);
        }
    }

    private final Activity activity;
    private final ValueReceiver<String> receiver;

    public WidgetDownloader(Activity activity, ValueReceiver<String> receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    /**
     * Downloads the package at url and unpacks it into dirPath.
     */
    public void download(String url, String dirPath) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dirPath)) {
            onFailed(new IllegalArgumentException("empty url or folder"));
            return;
        }
        fetch(url, new File(dirPath + ".zip"), new File(dirPath), true);
    }

    private void fetch(String url, File zip, File dir, boolean deleteZip) {
        DownloadManager.getInstance().download(url, zip.getPath(), new DownloadListener() {
            @Override
            public void onSuccess(long size) {
                unpack(zip, dir, deleteZip);
            }

            @Override
            public void onError(Exception e) {
                onFailed(e);
            }
        });
    }

    public void start(String url, String dirPath) {
        download(url, dirPath);
    }

    /**
     * Downloads a gravity wallpaper's package (gravityZipUrl) for the preview: it is unpacked into
     * the wallpaper's gravity folder and kept there as &lt;id&gt;.zip, where setting the wallpaper
     * (downloadZip) finds it.
     */
    public void download(Video video) {
        if (video == null) {
            return;
        }
        if (TextUtils.isEmpty(video.getGravityZipUrl())) {
            onFailed(new IllegalArgumentException("no package for " + video.getId()));
            return;
        }
        File dir = new File(StoragePaths.getGravityParallaxPath(String.valueOf(video.getId())));
        fetch(video.getGravityZipUrl(), new File(dir, video.getId() + ".zip"), dir, false);
    }

    /**
     * Unpacks a gravity wallpaper's package saved at zipPath into the folder the live wallpaper
     * reads for that id (StoragePaths.getParallaxDirPath).
     */
    public void downloadZip(String zipPath, int id) {
        File zip = new File(zipPath);
        if (!zip.isFile()) {
            onFailed(new IOException("no package for " + id + " at " + zipPath));
            return;
        }
        unpack(zip, new File(StoragePaths.getParallaxDirPath(String.valueOf(id))), false);
    }

    private void unpack(File zip, File dir, boolean deleteZip) {
        new Thread(() -> {
            try {
                unzip(zip, dir);
                if (deleteZip) {
                    zip.delete();
                }
                deliver(dir.getPath());
            } catch (IOException e) {
                onFailed(e);
            }
        }, "widget-unzip").start();
    }

    static void unzip(File zip, File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("cannot create " + dir);
        }
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    private void deliver(String path) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (receiver != null && !activity.isFinishing()) {
                receiver.receive(path);
            }
        });
    }

    private void onFailed(Exception e) {
        Logger.e(TAG, "resource package failed", e);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> ToastUtils.getInstance().show("下载失败，请稍后重试"));
    }
}
