/*
 * Assigns the error handler to the presenter's package-private field, which the presenter passes
 * to its subscribers.
 */
package com.android.theme.xiu.app.wallpaper.cp.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class CpWallpaperHomePresenter_MembersInjector {
  public static void injectErrorHandler(CpWallpaperHomePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
