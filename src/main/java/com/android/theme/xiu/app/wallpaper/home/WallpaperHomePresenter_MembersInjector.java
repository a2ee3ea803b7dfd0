/*
 * Sets the package-private errorHandler field of an existing WallpaperHomePresenter to the given
 * handler.
 */
package com.android.theme.xiu.app.wallpaper.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class WallpaperHomePresenter_MembersInjector {
  public static void injectErrorHandler(WallpaperHomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
