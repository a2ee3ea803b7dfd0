/*
 * Sets the package-private errorHandler field of a QrWallpaperHomePresenter; the presenter passes
 * it to each ErrorSubscriber it creates.
 */
package com.android.theme.xiu.app.wallpaper.qr.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class QrWallpaperHomePresenter_MembersInjector {
  public static void injectErrorHandler(QrWallpaperHomePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
