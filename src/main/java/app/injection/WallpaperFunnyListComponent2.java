/*
 * Declares the entry point that injects dependencies into a WallpaperFunnyListActivity.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;

public interface WallpaperFunnyListComponent2 {
    void inject(WallpaperFunnyListActivity fragment);
}
