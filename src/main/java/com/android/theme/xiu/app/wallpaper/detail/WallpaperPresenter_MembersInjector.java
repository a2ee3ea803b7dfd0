/*
 * Assigns the injected RxErrorHandler directly to the presenter's package-private mErrorHandler
 * field.
 */
package com.android.theme.xiu.app.wallpaper.detail;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class WallpaperPresenter_MembersInjector {
  public static void injectMErrorHandler(WallpaperPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
