/*
 * Hands the presenter its RxErrorHandler by assigning the field directly, after construction.
 */
package com.android.theme.xiu.app.wallpaper.gravity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class WallpaperGravityPresenterInjector {
  public static void injectRxErrorHandler(WallpaperGravityPresenter instance, RxErrorHandler rxe) {
    instance.errorHandler = rxe;
  }
}
