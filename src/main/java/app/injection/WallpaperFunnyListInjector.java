/*
 * Declares a single inject method for a WallpaperFunnyListFragment instance.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListFragment;

public interface WallpaperFunnyListInjector {
    void inject(WallpaperFunnyListFragment fragment);
}
