/*
 * Assigns the RxErrorHandler to WallpaperAutoSettingPresenter's errorHandler field, which
 * loadAutoWallpapers hands to its ErrorSubscriber.
 */
package com.android.theme.xiu.app.wallpaper.auto;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class WallpaperAutoSettingPresenter_MembersInjector {
  public static void injectErrorHandler(WallpaperAutoSettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
