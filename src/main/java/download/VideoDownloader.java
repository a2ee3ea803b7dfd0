package download;

import app.download.DownloadManager;
import android.app.Activity;
import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.StoragePaths;

/**
 * Downloads wallpaper videos. getInstance().download fetches one file for a listener; an instance
 * built with a list fetches every remote video of it into the video folder, points each video at
 * its local file, and then reports once: true when all are local, with the list.
 */
public class VideoDownloader {

    /**
     * The result of a list download.
     */
    public interface Callback {
        void onResult(boolean success, List<Video> videos);
    }

    private static volatile VideoDownloader instance;

    private final Activity activity;
    private final List<Video> videos;
    private final Callback callback;

    public VideoDownloader(Activity activity, List<Video> videos, Callback callback) {
        this.activity = activity;
        this.videos = videos == null ? new ArrayList<>() : videos;
        this.callback = callback;
    }

    public static VideoDownloader getInstance() {
        if (instance == null) {
            synchronized (VideoDownloader.class) {
                if (instance == null) {
                    instance = new VideoDownloader(null, null, null);
                }
            }
        }
        return instance;
    }

    public void download(String url, String path, DownloadListener listener) {
        DownloadManager.getInstance().download(url, path, listener);
    }

    /**
     * Fetches the list's videos one after another.
     */
    public void download() {
        next(0);
    }

    private void next(int index) {
        if (index >= videos.size()) {
            report(true);
            return;
        }
        Video video = videos.get(index);
        String url = video == null ? null : video.getVideoUrl();
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            // Already a local file.
            next(index + 1);
            return;
        }
        String name = video.getId() + "_" + Integer.toHexString(url.hashCode()) + ".mp4";
        File target = new File(StoragePaths.getVideoDir(GlobalApp.getContext()), name);
        if (target.isFile() && target.length() > 0) {
            video.setVideoUrl(target.getPath());
            next(index + 1);
            return;
        }
        DownloadManager.getInstance().download(url, target.getPath(), new DownloadListener() {
            @Override
            public void onSuccess(long size) {
                video.setVideoUrl(target.getPath());
                next(index + 1);
            }

            @Override
            public void onError(Exception e) {
                report(false);
            }
        });
    }

    private void report(boolean success) {
        if (callback == null || (activity != null && activity.isFinishing())) {
            return;
        }
        callback.onResult(success, videos);
    }
}
