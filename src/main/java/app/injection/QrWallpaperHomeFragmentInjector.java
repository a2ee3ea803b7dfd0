/*
 * Declares one method that takes a QrWallpaperHomeFragment to be injected, with no other members.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomeFragment;

public interface QrWallpaperHomeFragmentInjector {
  void inject(QrWallpaperHomeFragment fragment);
}
