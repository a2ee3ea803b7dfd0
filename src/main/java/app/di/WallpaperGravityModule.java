/*
 * Keeps a WallpaperView set by the constructor for getDelegate, and asContract returns a
 * WallpaperGravityModel unchanged as WallpaperService2. The two WallpaperGravity factories read
 * these methods.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.gravity.WallpaperGravityModel;
import wallpaper2.WallpaperService2;
import wallpaper2.WallpaperView;

public class WallpaperGravityModule {
  private WallpaperView delegate;

  public WallpaperGravityModule(WallpaperView delegate) {
    this.delegate = delegate;
  }

  WallpaperService2 asContract(WallpaperGravityModel delegate) {
    return delegate;
  }

  WallpaperView getDelegate() {
    return delegate;
  }
}
