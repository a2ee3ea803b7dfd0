/*
 * Holds the static setter that writes an RxErrorHandler into the presenter's package-private
 * errorHandler field, which the query passes to ErrorSubscriber.
 */
package com.android.theme.xiu.app.wallpaper.recommend.activity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperFunnyListActivityPresenter_MembersInjector {

  public static void injectErrorHandler(WallpaperFunnyListActivityPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
