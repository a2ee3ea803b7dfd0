/*
 * Holds the CpWallpaperHomeViewContract given at construction and returns it from getDelegate,
 * while asContract returns its CpWallpaperHomeModel argument unchanged, typed as
 * CpWallpaperHomeModelContract.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomeModel;
import cpcontract.CpWallpaperHomeModelContract;
import cpcontract.CpWallpaperHomeViewContract;

public class CpWallpaperHomeModule {
  /**
   * Only the constructor assigns this, so getDelegate returns the constructor argument, null
   * included.
   */
  private CpWallpaperHomeViewContract delegate;

  public CpWallpaperHomeModule(CpWallpaperHomeViewContract delegate) {
    this.delegate = delegate;
  }

  CpWallpaperHomeModelContract asContract(CpWallpaperHomeModel delegate) {
    return delegate;
  }

  CpWallpaperHomeViewContract getDelegate() {
    return delegate;
  }
}
