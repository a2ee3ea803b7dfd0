/*
 * Assigns the given RxErrorHandler to an InteractionWallpaperPresenter's package-private
 * errorHandler field.
 */
package com.android.theme.xiu.app.wallpaper.interaction;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class InteractionWallpaperPresenter_MembersInjector {
  public static void injectErrorHandler(InteractionWallpaperPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
