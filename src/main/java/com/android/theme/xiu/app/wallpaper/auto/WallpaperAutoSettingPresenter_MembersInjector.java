package com.android.theme.xiu.app.wallpaper.auto;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import inject.MembersInjector;

/**
 * Lets the generated component set the presenter's package-private errorHandler.
 */
public final class WallpaperAutoSettingPresenter_MembersInjector implements MembersInjector<WallpaperAutoSettingPresenter> {
  public static void injectErrorHandler(WallpaperAutoSettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
