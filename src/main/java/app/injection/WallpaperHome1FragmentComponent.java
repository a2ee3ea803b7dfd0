/*
 * Declares one method that injects dependencies into a WallpaperHome1Fragment.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.home.WallpaperHome1Fragment;

public interface WallpaperHome1FragmentComponent {
  void inject(WallpaperHome1Fragment fragment);
}
