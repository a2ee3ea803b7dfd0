package com.android.theme.xiu.app.wallpaper.avatarhome;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class AvatarHomePresenter_MembersInjector implements b_2<AvatarHomePresenter> {
  public static void injectErrorHandler(AvatarHomePresenter instance, RxErrorHandler errorHandler) {
    // Assigns the field directly, so errorHandler cannot become private.
    instance.errorHandler = errorHandler;
  }
}
