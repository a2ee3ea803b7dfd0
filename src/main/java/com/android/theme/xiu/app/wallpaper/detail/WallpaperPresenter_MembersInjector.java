package com.android.theme.xiu.app.wallpaper.detail;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class WallpaperPresenter_MembersInjector implements b_2<WallpaperPresenter> {
  /**
   * Sets the package-private handler, which onDestroy clears again.
   */
  public static void injectMErrorHandler(WallpaperPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
