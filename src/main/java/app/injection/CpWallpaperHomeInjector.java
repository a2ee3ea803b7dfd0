/*
 * Declares the single inject entry point for CpWallpaperHomeFragment.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomeFragment;

public interface CpWallpaperHomeInjector {
  void inject(CpWallpaperHomeFragment cpWallpaperHomeFragment);
}
