package com.android.theme.xiu.app.wallpaper.qr.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class QrWallpaperHomePresenter_MembersInjector implements b_2<QrWallpaperHomePresenter> {
  /**
   * Must run before loadPage, which passes errorHandler to its subscriber.
   */
  public static void injectErrorHandler(QrWallpaperHomePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
