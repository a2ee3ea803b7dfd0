/*
 * Holds the WallpaperHomePageData passed to the constructor and returns it from getDelegate.
 * asContract returns its WallpaperHomeModel argument unchanged, typed as WallpaperHomeDataSource,
 * so a null input gives a null result.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.home.WallpaperHomeModel;
import wallpaperhome.WallpaperHomeDataSource;
import wallpaperhome.WallpaperHomePageData;

public class WallpaperHomeModule {
  private WallpaperHomePageData delegate;

  public WallpaperHomeModule(WallpaperHomePageData delegate) {
    this.delegate = delegate;
  }

  WallpaperHomeDataSource asContract(WallpaperHomeModel delegate) {
    return delegate;
  }

  WallpaperHomePageData getDelegate() {
    return delegate;
  }
}
