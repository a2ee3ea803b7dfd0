package config;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import com.android.theme.xiu.app.GlobalApp;
import state.CallShowFlags;

/**
 * Whether the app's video wallpaper is being previewed or is the live wallpaper in use.
 */
public class PreviewState {
    private static final PreviewState INSTANCE = new PreviewState();

    public static PreviewState getInstance() {
        return INSTANCE;
    }

    public boolean isPreviewing() {
        if (CallShowFlags.previewing) {
            return true;
        }
        try {
            WallpaperInfo info = WallpaperManager.getInstance(GlobalApp.getContext()).getWallpaperInfo();
            return info != null && GlobalApp.getContext().getPackageName().equals(info.getPackageName());
        } catch (Throwable e) {
            return false;
        }
    }
}
