/*
 * Declares the entry point that injects dependencies into a WallpaperGravityFragment.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.gravity.WallpaperGravityFragment;

public interface WallpaperGravityComponent2 {
    void inject(WallpaperGravityFragment fragment);
}
