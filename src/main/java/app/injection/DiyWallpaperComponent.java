/*
 * Declares one method that injects dependencies into a DiyWallpaperFragment.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperFragment;

public interface DiyWallpaperComponent {
    void inject(DiyWallpaperFragment component);
}
