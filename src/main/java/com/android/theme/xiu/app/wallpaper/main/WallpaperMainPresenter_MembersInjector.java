/*
 * Sets a presenter's errorHandler field directly, relying on package-private access from the same
 * package.
 */
package com.android.theme.xiu.app.wallpaper.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class WallpaperMainPresenter_MembersInjector {
  public static void injectErrorHandler(
      WallpaperMainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
