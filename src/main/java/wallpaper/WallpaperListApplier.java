package wallpaper;

import android.app.Activity;
import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.StoragePaths;
import download.DownloadListener;
import app.download.DownloadManager;

/**
 * Fetches a set of wallpaper images (an interactive lock screen, the time-of-day wallpapers) one
 * after another and reports once: true with the local files in the order given, or false with the
 * addresses when one of them fails. Files already fetched are not fetched again. Nothing is
 * reported once the activity is finishing.
 */
public class WallpaperListApplier {

    public interface Callback {
        void onResult(boolean success, List<String> files);
    }

    private final Activity activity;
    private final int clickType;
    private final List<String> urls;
    private final String dir;
    private final Callback callback;
    private final List<String> files = new ArrayList<>();

    public WallpaperListApplier(Activity activity, int clickType, List<String> urls, Callback callback) {
        this(activity, clickType, urls, StoragePaths.getImageDir(GlobalApp.getContext()), callback);
    }

    WallpaperListApplier(Activity activity, int clickType, List<String> urls, String dir, Callback callback) {
        this.activity = activity;
        this.clickType = clickType;
        this.urls = urls == null ? new ArrayList<>() : urls;
        this.dir = dir;
        this.callback = callback;
    }

    public int getClickType() {
        return clickType;
    }

    public void apply() {
        files.clear();
        next(0);
    }

    private void next(int index) {
        if (index >= urls.size()) {
            report(!files.isEmpty(), new ArrayList<>(files));
            return;
        }
        String url = urls.get(index);
        if (TextUtils.isEmpty(url)) {
            report(false, urls);
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            // Already a local file.
            files.add(url);
            next(index + 1);
            return;
        }
        File target = new File(dir, fileName(url));
        if (target.isFile() && target.length() > 0) {
            files.add(target.getPath());
            next(index + 1);
            return;
        }
        DownloadManager.getInstance().download(url, target.getPath(), new DownloadListener() {
            @Override
            public void onSuccess(long size) {
                files.add(target.getPath());
                next(index + 1);
            }

            @Override
            public void onError(Exception e) {
                report(false, urls);
            }
        });
    }

    static String fileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 && name.length() - dot <= 5 ? name.substring(dot) : ".jpg";
        return Integer.toHexString(url.hashCode()) + ext;
    }

    private void report(boolean success, List<String> list) {
        if (callback == null || (activity != null && activity.isFinishing())) {
            return;
        }
        callback.onResult(success, list);
    }
}
