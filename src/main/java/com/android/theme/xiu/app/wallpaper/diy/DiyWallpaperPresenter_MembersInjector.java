package com.android.theme.xiu.app.wallpaper.diy;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class DiyWallpaperPresenter_MembersInjector
    implements b_2<DiyWallpaperPresenter> {

  /**
   * Writes the package-private field directly; errorHandler stays null until this runs.
   */
  public static void injectErrorHandler(
      DiyWallpaperPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
