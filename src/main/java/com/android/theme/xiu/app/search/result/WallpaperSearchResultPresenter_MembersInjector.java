package com.android.theme.xiu.app.search.result;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class WallpaperSearchResultPresenter_MembersInjector {
  public static void injectErrorHandler(WallpaperSearchResultPresenter instance, RxErrorHandler errorHandler) {
    // Sets the field directly, so errorHandler stays null until this runs after construction.
    instance.errorHandler = errorHandler;
  }
}
