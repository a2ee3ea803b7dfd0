package com.android.theme.xiu.app.wallpaper.cp.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import inject.MembersInjector;

public final class CpWallpaperHomePresenter_MembersInjector implements MembersInjector<CpWallpaperHomePresenter> {
  /**
   * Sets errorHandler after construction. Until then, ErrorSubscriber is built with null.
   */
  public static void injectErrorHandler(CpWallpaperHomePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
