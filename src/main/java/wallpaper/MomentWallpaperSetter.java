package wallpaper;

import android.app.Activity;
import android.media.MediaScannerConnection;

import com.android.theme.xiu.app.GlobalApp;

import java.util.List;

import app.util2.StoragePaths;

/**
 * Saves a set of WeChat Moments (朋友圈) wallpaper images to the picture folder, where the gallery
 * finds them, and reports once: true with the addresses when all were saved, else false.
 */
public class MomentWallpaperSetter {

    public interface Callback {
        void onResult(boolean success, List<String> urls);
    }

    private final Activity activity;
    private final int clickType;
    private final List<String> urls;
    private final Callback callback;

    public MomentWallpaperSetter(Activity activity, int clickType, List<String> urls, Callback callback) {
        this.activity = activity;
        this.clickType = clickType;
        this.urls = urls;
        this.callback = callback;
    }

    public void start() {
        String dir = StoragePaths.getPictureDir(GlobalApp.getContext());
        new WallpaperListApplier(activity, clickType, urls, dir, (success, files) -> {
            if (success) {
                MediaScannerConnection.scanFile(GlobalApp.getContext(), files.toArray(new String[0]), null, null);
            }
            if (callback != null) {
                callback.onResult(success, urls);
            }
        }).apply();
    }
}
