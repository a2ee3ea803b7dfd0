/*
 * Sets the package-private errorHandler field on a QrWallpaperPresenter, which is why that field
 * has no private modifier.
 */
package com.android.theme.xiu.app.wallpaper.qr;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class QrWallpaperPresenter_MembersInjector {
  public static void injectErrorHandler(QrWallpaperPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
