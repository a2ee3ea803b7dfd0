/*
 * Declares one inject method taking a WallpaperMainFragment to be injected.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.main.WallpaperMainFragment;

public interface WallpaperMainInjector {
    void inject(WallpaperMainFragment fragment);
}
