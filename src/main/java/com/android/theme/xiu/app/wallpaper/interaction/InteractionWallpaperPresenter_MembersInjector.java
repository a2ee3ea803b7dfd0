package com.android.theme.xiu.app.wallpaper.interaction;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class InteractionWallpaperPresenter_MembersInjector implements b_2<InteractionWallpaperPresenter> {
  public static void injectErrorHandler(InteractionWallpaperPresenter instance,
      RxErrorHandler errorHandler) {
    // Writes the package-private field directly. It is read when loadVideos subscribes.
    instance.errorHandler = errorHandler;
  }
}
