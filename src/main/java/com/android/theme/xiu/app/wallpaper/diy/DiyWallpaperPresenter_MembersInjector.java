/*
 * Writes the injected RxErrorHandler straight into DiyWallpaperPresenter's package-private field,
 * which requires being in the same package.
 */
package com.android.theme.xiu.app.wallpaper.diy;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class DiyWallpaperPresenter_MembersInjector {

  public static void injectErrorHandler(
      DiyWallpaperPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
