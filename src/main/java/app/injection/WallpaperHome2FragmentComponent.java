/*
 * Declares one method that injects dependencies into a WallpaperHome2Fragment.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.home.WallpaperHome2Fragment;

public interface WallpaperHome2FragmentComponent {

    void inject(WallpaperHome2Fragment fragment);

}
