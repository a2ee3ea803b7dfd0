/*
 * Interface with one method, inject, taking a WallpaperFragment.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.detail.WallpaperFragment;

public interface WallpaperDetailInjector {
  void inject(WallpaperFragment wallpaperFragment);
}
